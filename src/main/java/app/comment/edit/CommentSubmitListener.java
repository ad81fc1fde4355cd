package app.comment.edit;

import app.ui.base.action.Action;

/*
 *  Listener for editing comment
 */

public interface CommentSubmitListener extends Action {

    /**
     * Receives the edited text and the password field's text when Send is tapped.
     */
    void submit(String content, String password);
}
