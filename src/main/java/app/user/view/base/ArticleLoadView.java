/*
 * Callbacks for an article's loading state, refreshability, errors, and taps on its nickname,
 * comment count, channel and bookmark.
 */
package app.user.view.base;

public interface ArticleLoadView {
    void showArticleLoading();

    void onArticleLoaded();

    void setRefreshable(boolean refreshable);

    void showArticleError();

    void onNicknameClicked();

    void onCommentCountClicked();

    void onChannelClicked();

    void onBookmarkClicked(boolean bookmarked);
}
