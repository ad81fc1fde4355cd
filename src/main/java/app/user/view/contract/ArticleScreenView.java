/*
 * The screen-level view around an article: showing a bundle or detail, reloading, finishing,
 * switching tabs, and showing or hiding content, on top of ErrorView.
 */
package app.user.view.contract;

import live.arca.android.model.api.Article;
import live.arca.android.model.bundle.ArticleBundle;

import app.ui.base.action.ErrorView;

public interface ArticleScreenView extends ErrorView {
    void showBundle(ArticleBundle bundle);

    void showArticleDetail(Article article);

    void reload();

    void showContent();

    void finish();

    void hideContent();

    void showTab(int i);

    void showEmpty();
}
