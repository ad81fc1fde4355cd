/*
 * Wraps another no-argument callback: invoking it runs the delegate, drops the delegate's result
 * and returns k.a.
 */
package live.arca.android.features.writearticle;

import l0.k;
import l0.o.b.a;
import l0.o.c.h;

public final class DelegatingAction extends h implements a {
    public final a delegate;

    @Override
    public Object invoke() {
        delegate.invoke();
        return k.a;
    }

    public DelegatingAction(a delegate) {
        super(0);
        this.delegate = delegate;
    }
}
