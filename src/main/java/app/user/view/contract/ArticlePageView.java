/*
 * The view an article page presenter talks to, extending Action. It reads article state (comment
 * count, point value, title, article, permissions) and drives loading, paging, comment editing and
 * rating. It also covers moderation: blocking, unblocking, notice, live and best flags.
 */
package app.user.view.contract;

import live.arca.android.model.api.Article;
import live.arca.android.model.api.ChannelPermission;
import live.arca.android.model.api.Comment;
import live.arca.android.model.bundle.ArticleBundle;
import live.arca.android.model.entity.RatingEntity;

import app.ui.base.action.Action;

public interface ArticlePageView extends Action {
    Long getCommentCount();

    void showPage(int i);

    void showPageCount(int i);

    Boolean getPointValue();

    /**
     * The int and the Comment are passed straight to the editor.
     */
    void showCommentEditor(String title, String text, int i, Comment comment);

    void hideLoading();

    void showLinkDialog(String title, String message, int i);

    void showMessage(String message);

    void refreshComments();

    void setFavorite(boolean enabled);

    void showReply(long id, String title);

    boolean hasPermission(ChannelPermission.Type type);

    void setVoteEnabled(boolean enabled);

    void clearInput();

    void showComposer();

    void setPageIndex(int i);

    void setRefreshing(boolean enabled);

    void showCommentDetail(Comment comment, Long replyId);

    void showRating(RatingEntity rating);

    void setSharingEnabled(boolean enabled);

    /**
     * A second overload below adds a password, slug and article id.
     */
    void deleteComment(Comment comment);

    void showLoading();

    Article getArticle();

    void replaceComment(Comment comment1, Comment comment2);

    String getArticleTitle();

    void bindArticle(ArticleBundle bundle);

    /**
     * An overload taking only the comment follows.
     */
    void updateComment(Comment comment, long parentId, String text);

    void updateComment(Comment comment);

    void vote(int value);

    void search(String query, String slug, int articleId);

    void setLive(boolean live);

    void setNotice(boolean notice);

    void setBestBlock(boolean bestBlock);

    /**
     * The block length is given in seconds, along with a memo.
     */
    void blockArticle(long seconds, String memo);

    void blockComment(Comment comment, long seconds, String memo);

    void unblockArticle();

    /**
     * The block id may be null.
     */
    void unblockComment(Comment comment, Long blockId);

    void deleteComment(String password, String slug, int articleId, Comment comment);
}
