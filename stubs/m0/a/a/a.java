// Stands for me.saket.bettermovementmethod.BetterLinkMovementMethod (R8 name m0.a.a.a);
// a.c_2 stands for BetterLinkMovementMethod.OnLinkClickListener.
package m0.a.a;

import android.widget.TextView;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class a extends BetterLinkMovementMethod {
    /** the link click listener; read at each click */
    public c_2 a_5;

    public a() {
        super();
        setOnLinkClickListener((textView, url) -> a_5 != null && a_5.a(textView, url));
    }

    public interface c_2 extends BetterLinkMovementMethod.OnLinkClickListener {
        /** onClick(textView, url): true when the click was handled */
        boolean a(TextView textView, String url);

        @Override
        default boolean onClick(TextView textView, String url) {
            return a(textView, url);
        }
    }
}
