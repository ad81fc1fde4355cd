/*
 * Sets a string on a TextView as a Kotlin two-argument function that returns Unit. Kinds 0 and 1
 * run the same setText, so FIRST and SECOND, and their TITLE and DESCRIPTION aliases, behave alike
 * and differ only as separate instances.
 */
package unnamed;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextViewSetter extends Lambda<Unit> implements Function2<TextView, String, Unit> {
    public static final TextViewSetter FIRST = new TextViewSetter(0);
    public static final TextViewSetter SECOND = new TextViewSetter(1);
    /** FIRST and SECOND under the names the video preview uses. */
    public static final TextViewSetter TITLE = FIRST;
    public static final TextViewSetter DESCRIPTION = SECOND;

    public TextViewSetter(int kind) {
        super(2);
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Unit invoke(TextView o1, String o2) {
        switch (this.kind) {
            case 0: {
                TextView view = o1;
                String text = o2;
                view.setText(text);
                return Unit.INSTANCE;
            }
            case 1: {
                TextView view = o1;
                String text = o2;
                view.setText(text);
                return Unit.INSTANCE;
            }
            default:
                // Only kinds 0 and 1 are handled; any other kind throws a NullPointerException
                // through throw null.
                throw null;
        }
    }
}
