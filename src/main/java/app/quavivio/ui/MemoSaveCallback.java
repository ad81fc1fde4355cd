/*
 * Receives the memo looked up when the dialog opens, hides the loader and shows its text, using an
 * empty string when no row or no text was found.
 */
package app.quavivio.ui;

import l0.k;
import l0.o.b.l;
import l0.o.c.h;

import live.arca.android.model.database.QuaviVio;

public final class MemoSaveCallback extends h implements l<QuaviVio, k> {

	public final MemoEditPresenter presenter;

	@Override
	public k a(QuaviVio quaviVio) {
		presenter.view.hideLoading();
		String memoText = quaviVio != null ? quaviVio.getMemoText() : null;
		String text = memoText == null ? "" : memoText;
		presenter.view.setMemoText(text);
		return k.a;
	}

	public MemoSaveCallback(MemoEditPresenter presenter) {
		super(1);
		this.presenter = presenter;
	}
}
