/*
 * Holds the view, channel slug and article id for the article editor and declares no methods of
 * its own; ReloadAction, SaveArticleHandler and ShowEditorErrorHandler read its view field to
 * update the screen.
 */
package app.article.editor;

import app.base.activity.BaseDisposableHost;
import article.view.ArticleBaseView;
import article.view.ArticleView;

import l0.o.c.g;

public final class ArticleEditorPresenter extends BaseDisposableHost implements ArticleBaseView {
    public final ArticleView view;
    public final String slug;
    public final int articleId;

    public ArticleEditorPresenter(ArticleView view, String slug, int articleId) {
        super();
        g.e(view, "view");
        g.e(slug, "slug");
        this.view = view;
        this.slug = slug;
        this.articleId = articleId;
    }
}
