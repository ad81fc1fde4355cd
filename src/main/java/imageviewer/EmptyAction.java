/*
 * A shared no-argument callback that does nothing and returns k.a; it serves as the second
 * callback of a permission request.
 */
package imageviewer;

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
