/*
 * Joins five view interfaces. Matching signatures such as copyText and openUrl need one
 * implementation each.
 */
package app.user.view.base;

public interface FullArticleView extends ArticleLoadView, MessageView, RatingView, ViewMarker, CommentActionsView {
}
