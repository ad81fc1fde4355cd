/*
 * Accepts text or emoticon comments with veil, nickname and password; the dialog calls its Action
 * run() on detach.
 */
package app.ui.postcomment.dialog;

import app.ui.base.action.Action;

import live.arca.android.model.api.Emoticon;

public interface CommentSubmitListener extends Action {
    void submitTextComment(String commentText, String veil, String nickname, String password);
    void submitEmoticonComment(int emoticonId, Emoticon emoticon, String veil, String nickname, String password);

}
