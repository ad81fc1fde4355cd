/*
 * Receives the article and its parsed messages, shows them in the editor, or reports that editing
 * is denied. Only an explicit false from isEditable blocks the article.
 */
package app.article.editor;

import app.article.ContextResourcesKt;
import article.view.ArticleView;
import app.ui.base.action.ErrorView;
import app.chat.model.Message;

import java.util.List;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.model.api.Article;

public final class SaveArticleHandler extends h implements l {
    public final ArticleEditorPresenter presenter;

    public SaveArticleHandler(ArticleEditorPresenter articleEditorPresenter) {
        super(1);
        this.presenter = articleEditorPresenter;
    }

    @Override
    public Object a(Object o) {
        l0.e pair = (l0.e) o;
        Article article = (Article) pair.t;
        List list = (List) pair.u;
        // Example: isEditable null shows the article with true as the second argument; true shows
        // it with false; false shows the localized "edit_article.permission_denied" string
        // instead.
        if (!g.a(article.isEditable(), Boolean.FALSE)) {
            ArticleView articleView = this.presenter.view;
            g.d(article, "article");
            articleView.showArticle(article, !g.a(article.isEditable(), Boolean.TRUE), list);
        } else {
            ErrorView errorView = this.presenter.view;
            i0.f.a.e.c0.g.o1(errorView, ContextResourcesKt.getStringByName(errorView.getBaseContext(), "edit_article.permission_denied"), false, null, 6, null);
        }
        return k.a;
    }
}
