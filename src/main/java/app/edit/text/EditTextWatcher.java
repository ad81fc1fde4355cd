/*
 * Handles each text change of an edit text: it refreshes the clear button and forwards the new
 * text to the field's query listener. Only onTextChanged does any work; the before and after hooks
 * are empty.
 */
package app.edit.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.id.ViewIds;

import l0.o.c.g;

import live.arca.android.view.edittext.NamuEditText;

public final class EditTextWatcher implements TextWatcher {
    public final NamuEditText editText;

    public EditTextWatcher(NamuEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ImageView buttonClear = this.editText.getButtonClear();
        if (buttonClear != null) {
            AppCompatEditText innerEditText = (AppCompatEditText) this.editText.findCachedView(ViewIds.editText);
            g.d(innerEditText, "editText");
            // The flag is false if the inner field lacks focus or the text is null; otherwise it
            // is the negated helper check. Null is tested first, so the helper never receives it.
            i0.f.a.e.c0.g.n1(buttonClear, (!innerEditText.isFocused() || charSequence == null || l0.s.d.l(charSequence)) ? false : true, 0, 2);
        }
        // The query is forwarded even when the field has no clear button.
        QueryListener listener = this.editText.listener;
        if (listener != null) {
            listener.onQueryChanged(charSequence);
        }
    }
}
