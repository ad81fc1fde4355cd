/*
 * Click handler shared by two buttons of the comment dialog, choosing its behavior from an integer
 * action code fixed at construction. Code 0 switches from the text input to the emoticon panel and
 * hides the soft keyboard; code 1 reloads the emoticon selector.
 */
package app.ui.postcomment.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.id.ViewIds;

import i0.f.a.e.c0.g;

import live.arca.android.view.emoticon.EmoticonSelectorView;

public final class EmoticonToggleListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object and cast to PostCommentDialog in each branch, so any other delegate type
     * fails with a ClassCastException on click.
     */
    public final Object delegate;

    public EmoticonToggleListener(int action, Object delegate) {
        this.action = action;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LinearLayout layoutPostCommentInput =
                        ((PostCommentDialog) delegate).findViewById(ViewIds.layoutPostCommentInput);
                // FALSE goes to the input layout and TRUE to the emoticon layout, the reverse of
                // what the dialog's home button passes.
                g.n1(layoutPostCommentInput, Boolean.FALSE, 0, 2);
                LinearLayout layoutPostCommentEmoticon =
                        ((PostCommentDialog) delegate).findViewById(ViewIds.layoutPostCommentEmoticon);
                g.n1(layoutPostCommentEmoticon, Boolean.TRUE, 0, 2);
                Context context = ((PostCommentDialog) delegate).getContext();
                AppCompatEditText editPostComment =
                        ((PostCommentDialog) delegate).findViewById(ViewIds.editPostComment);
                AppCompatEditText view1 = editPostComment;
                if (view1 != null) view1.requestFocus();
                Object service = context == null ? null :
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                InputMethodManager imm = service instanceof InputMethodManager ?
                        (InputMethodManager) service : null;

                // The keyboard is hidden using the edit field's window token; a missing field
                // passes a null token.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view1 == null ? null :
                            view1.getWindowToken(), 0);
                }
                break;
            }
            case 1: {
                ((EmoticonSelectorView) ((PostCommentDialog) delegate)
                        .findViewById(ViewIds.viewPostCommentEmoticon))
                        .reload();
                break;
            }
            // Any other action code throws a NullPointerException.
            default:
                throw null;
        }
    }
}
