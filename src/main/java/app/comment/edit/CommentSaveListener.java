/*
 * Receives the comment returned by a successful edit, before the dialog closes.
 */
package app.comment.edit;

import live.arca.android.model.api.Comment;

public interface CommentSaveListener {

    void onSaved(Comment comment);

}
