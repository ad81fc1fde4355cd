/*
 * Adds each view in a list to a frame layout, in list order, as a two-argument function object
 * shared through one static INSTANCE.
 */
package app.article;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class AddViewsAction extends l0.o.c.h implements l0.o.b.p<FrameLayout, ArrayList<View>, l0.k> {
    public static final AddViewsAction INSTANCE;

    @Override
    public l0.k invoke(final FrameLayout layout, final ArrayList<View> views) {
        for (final View view : views) {
            // Later views are drawn above earlier ones.
            layout.addView(view);
        }

        return l0.k.a;
    }

    static {
        INSTANCE = new AddViewsAction();
    }

    public AddViewsAction() {
        super(2);
    }
}
