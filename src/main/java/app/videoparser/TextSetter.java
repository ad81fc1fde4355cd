/*
 * Stateless two-argument callback that writes the given string into the TextView;
 * ParseErrorHandler uses the shared INSTANCE for the error text.
 */
package app.videoparser;

import android.widget.TextView;

import l0.k;
import l0.o.b.p;
import l0.o.c.h;

public final class TextSetter extends h implements p<TextView, String, k> {
    public static final TextSetter INSTANCE = new TextSetter();

    public TextSetter() {
        super(2);
    }

    @Override
    public k invoke(TextView textView, String text) {
        textView.setText(text);
        return k.a;
    }
}
