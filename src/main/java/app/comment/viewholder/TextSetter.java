/*
 * Stateless two-argument function that puts a string into a TextView; the single INSTANCE is
 * shared by all callers.
 */
package app.comment.viewholder;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

public final class TextSetter extends Lambda implements Function2 {
    public static final TextSetter INSTANCE = new TextSetter();

    @Override
    public Object invoke(Object o, Object o1) {
        TextView textView = (TextView) o;
        String text = (String) o1;
        // TextView shows a null string as empty text.
        textView.setText(text);
        return Unit.INSTANCE;
    }

    public TextSetter() {
        super(2);
    }
}
