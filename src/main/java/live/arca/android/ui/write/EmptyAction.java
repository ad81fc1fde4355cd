/*
 * Action that does nothing and returns k.a when invoked. One shared instance is exposed because it
 * holds no state.
 */
package live.arca.android.ui.write;

import l0.k;
import l0.o.b.a;
import l0.o.c.h;

public final class EmptyAction extends h implements a<k> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public k invoke() {
        return k.a;
    }
}
