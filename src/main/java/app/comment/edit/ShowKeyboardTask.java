/*
 * Runnable posted by the edit dialog that focuses the comment field and asks the input method
 * manager to show the soft keyboard. It reaches the dialog through the OkAction it holds.
 */
package app.comment.edit;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.id.ViewIds;

/**
 * Focuses the comment input and shows the soft keyboard.
 */
public final class ShowKeyboardTask implements Runnable {

    public final CommentEditDialog.OkAction host;

    public ShowKeyboardTask(CommentEditDialog.OkAction host) {
        this.host = host;
    }

    @Override
    public final void run(){
        Context context = host.dialog.getContext();
        EditText editView = (AppCompatEditText) host.dialog.findViewById(ViewIds.editPostEditComment);
        if(editView != null) editView.requestFocus();
        // The context and service are null-checked, so a missing manager silently skips showing
        // the keyboard.
        Object service = context == null ? null : context.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;
        if(imm != null) imm.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT);
    }
}
