/*
 * Zero-argument callback that does nothing and returns Unit. Its shared INSTANCE fills the second
 * callback slot of the external image permission request.
 */
package app.posting;

import kotlin.Unit;
import l0.o.b.Function0;
import l0.o.c.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
