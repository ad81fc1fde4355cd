/*
 * Action that does nothing and returns k.a; ClickListener passes its shared INSTANCE as the last
 * argument to requestPermissionThen.
 */
package live.arca.android.features.update;

import l0.k;
import l0.o.b.a;
import l0.o.c.h;

public final class NoOpAction extends h implements a<k> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public k invoke() {
        return k.a;
    }
}
