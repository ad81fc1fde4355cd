package app.user.view.contract;

import java.util.List;

import live.arca.android.model.api.Article;
import live.arca.android.model.api.Block;
import live.arca.android.model.api.Comment;
import live.arca.android.model.entity.RatingEntity;

/**
 * Screen contract for a comment list; the presenter drives loading state, the list contents and
 * per-comment updates through these calls.
 */
public interface CommentListView {
    void setLoading(boolean loading);

    void showComments(List<Comment> comments);

    void showArticle(Article article);

    void setAuthorBlock(Comment comment, Block block);

    void showShareDialog(Article article);

    void showRating(RatingEntity rating);

    void deleteComment(Comment comment);

    /**
     * The first comment is the one shown now and the second is the one that takes its place.
     */
    void replaceComment(Comment comment1, Comment comment2);

    boolean isCommentsEnabled();

    void showBlock(Block block);

    void setCommentCount(long count);

    void appendComments(List<Comment> list);
}
