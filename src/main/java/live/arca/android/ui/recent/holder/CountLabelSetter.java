/*
 * Writes an integer count into a text view as a bracketed label, so a count of 7 becomes "[7]".
 * One shared instance is exposed because the setter keeps no state of its own.
 */
package live.arca.android.ui.recent.holder;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import l0.k;
import l0.o.b.p;
import l0.o.c.g;
import l0.o.c.h;

public final class CountLabelSetter extends h implements p<AppCompatTextView, Integer, k> {
    public static final CountLabelSetter INSTANCE = new CountLabelSetter();

    @Override
    public k invoke(AppCompatTextView appCompatTextView, Integer num) {
        TextView textView = appCompatTextView;
        int count = ((Number) num).intValue();
        g.d(textView, "textView");
        // The count is placed between brackets with nothing else added, so 0 shows as "[0]".
        textView.setText("[" + count + "]");
        return k.a;
    }

    public CountLabelSetter() {
        super(2);
    }
}
