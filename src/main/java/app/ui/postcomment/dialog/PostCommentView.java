/*
 * View contract the presenter drives: loading state, messages, hint, posted comment, and a Context
 * for resources.
 */
package app.ui.postcomment.dialog;

import android.content.Context;

import live.arca.android.model.api.Comment;

public interface PostCommentView {
    Context getContext();
    void showLoading();
    void hideLoading();
    void showMessage(String message);
    void onCommentPosted(Comment comment, Comment parentComment);
    void setHint(String hint);
}
