/*
 * Sets a text view's text as a two-argument function object shared through one static INSTANCE, in
 * the same form as AddViewsAction.
 */
package app.article;

import android.widget.TextView;

public final class SetTextAction extends l0.o.c.h implements l0.o.b.p<TextView, CharSequence, l0.k> {
    public static final SetTextAction INSTANCE;

    @Override
    public l0.k invoke(final TextView textView, final CharSequence text) {
        textView.setText(text);

        return l0.k.a;
    }

    static {
        INSTANCE = new SetTextAction();
    }

    public SetTextAction() {
        super(2);
    }
}
