/*
 * The comment list's view: whole or appended lists, single comment updates, the article with its
 * rating, blocks, and the load-more control.
 */
package app.user.view.contract;

import java.util.List;

import live.arca.android.model.api.Article;
import live.arca.android.model.api.Block;
import live.arca.android.model.api.Comment;
import live.arca.android.model.entity.RatingEntity;

public interface CommentListView {
    /**
     * isLoadMoreVisible reads back the state that this method sets.
     */
    void setLoadMoreVisible(boolean visible);

    void appendComments(List<Comment> comments);

    void showArticle(Article article);

    /**
     * Attaches the Block to the given comment's author.
     */
    void setAuthorBlock(Comment comment, Block block);

    void showArticleAndRating(Article article);

    void showRating(RatingEntity rating);

    void updateComment(Comment comment);

    /**
     * The comment, and the comment it answers (null: it goes to the end of the list).
     */
    void addComment(Comment comment, Comment parent);

    boolean isLoadMoreVisible();

    void showBlock(Block block);

    /**
     * Removes by comment id, whereas updateComment takes the whole Comment.
     */
    void removeComment(long commentId);

    void setComments(List<Comment> list);
}
