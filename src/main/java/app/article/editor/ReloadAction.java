/*
 * When invoked, hides the loading indicator of the editor presenter's view; it keeps only the
 * presenter and reads its view at call time.
 */
package app.article.editor;

import l0.k;
import l0.o.c.h;

public final class ReloadAction extends h implements l0.o.b.a {
    public final ArticleEditorPresenter presenter;

    public ReloadAction(ArticleEditorPresenter articleEditorPresenter) {
        super(0);
        this.presenter = articleEditorPresenter;
    }

    @Override
    public Object invoke() {
        this.presenter.view.hideLoading();
        return k.a;
    }
}
