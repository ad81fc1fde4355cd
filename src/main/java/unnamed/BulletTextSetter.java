/*
 * Sets a text view's text to the given string prefixed with a dash and a space, so "apple" becomes
 * "- apple". The three shared instances FIRST, SECOND and THIRD run identical code in their
 * branches. Any other mode can only come from the public constructor and throws a
 * NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import l0.o.c.Lambda;

public final class BulletTextSetter extends Lambda implements Function2 {
    public static final BulletTextSetter FIRST = new BulletTextSetter(0);
    public static final BulletTextSetter SECOND = new BulletTextSetter(1);
    public static final BulletTextSetter THIRD = new BulletTextSetter(2);
    public final int mode;

    public BulletTextSetter(int i) {
        super(2);
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    TextView textView = (TextView) obj;
                    String str = (String) obj2;
                    Intrinsics.checkNotNullParameter(str, "text");
                    Intrinsics.checkNotNullExpressionValue(textView, "textView");
                    textView.setText("- " + str);
                    return Unit.INSTANCE;
                }
                throw null;
            }
            TextView textView2 = (TextView) obj;
            String str2 = (String) obj2;
            Intrinsics.checkNotNullParameter(str2, "text");
            Intrinsics.checkNotNullExpressionValue(textView2, "textView");
            textView2.setText("- " + str2);
            return Unit.INSTANCE;
        }
        TextView textView3 = (TextView) obj;
        String str3 = (String) obj2;
        // A null text fails here with a NullPointerException naming "text", and a null view fails
        // on the next check, both before any text is set.
        Intrinsics.checkNotNullParameter(str3, "text");
        Intrinsics.checkNotNullExpressionValue(textView3, "textView");
        textView3.setText("- " + str3);
        return Unit.INSTANCE;
    }
}
