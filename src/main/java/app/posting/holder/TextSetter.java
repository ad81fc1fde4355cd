/*
 * Shared two-argument text callback with two static instances, title and descr, which
 * PostingVideoHolder passes to l1; both write the given string into the given TextView.
 */
package app.posting.holder;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

final public class TextSetter
extends Lambda
implements Function2<TextView, String, Unit> {
    public final static TextSetter title = new TextSetter(0);
    public final static TextSetter descr = new TextSetter(1);
    public final int index;

    public TextSetter(int index) {
        super(2);
        this.index = index;
    }

    @Override
    public final Unit invoke(TextView textView, String text) {
        // index only tells the two instances apart; any value other than 0 or 1 reaches throw
        // null.
        if (index != 0 && index != 1) {
            throw null;
        }
        textView.setText((CharSequence) text);
        return Unit.INSTANCE;
    }
}
