/*
 * Callbacks through which the presenter drives loading state, errors and the saved comment.
 */
package app.comment.edit;

import live.arca.android.model.api.Comment;

public interface CommentEditView {

    void showLoading();

    void hideLoading();

    void showError(String error);

    void onCommentSaved(Comment comment);

}
