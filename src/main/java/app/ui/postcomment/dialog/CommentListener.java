/*
 * Callbacks for a posted comment with its parent, and draft changes.
 */
package app.ui.postcomment.dialog;

import live.arca.android.model.api.Comment;

public interface CommentListener {
    void onCommentPosted(Comment comment, Comment parentComment);
    void onDraftChanged(String draft);
}
