/*
 * Shows a request failure on the editor presenter's view as a plain message, using only the
 * exception's getMessage text and doing nothing else with the error.
 */
package app.article.editor;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.model.exception.RetrofitException;

public final class ShowEditorErrorHandler extends h implements l {
    public final ArticleEditorPresenter presenter;

    public ShowEditorErrorHandler(ArticleEditorPresenter articleEditorPresenter) {
        super(1);
        this.presenter = articleEditorPresenter;
    }

    @Override
    public Object a(Object o) {
        RetrofitException retrofitException = (RetrofitException) o;
        g.e(retrofitException, "ex");
        this.presenter.view.showMessage(retrofitException.getMessage());
        return k.a;
    }
}
