/*
 * On each focus change, updates the clear button of an edit text. The flag it passes is true only
 * while the field has focus and the helper check on the field's value returns false.
 */
package app.edit.text;

import android.view.View;
import android.widget.ImageView;

import i0.f.a.e.c0.g;

import live.arca.android.view.edittext.NamuEditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final NamuEditText editText;

    public EditTextFocusListener(NamuEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ImageView buttonClear = this.editText.getButtonClear();
        // Fields without a clear button are skipped.
        if (buttonClear != null) {
            g.n1(buttonClear, hasFocus && !l0.s.d.l(this.editText.getValue()), 0, 2);
        }
    }
}
