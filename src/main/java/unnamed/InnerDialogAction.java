/*
 * Reaches an AttestManager through an AttestFailureHandler: mode 0 dismisses it, and mode 1 calls
 * AttestManager.startVerification on it. Any other mode throws a NullPointerException.
 */
package unnamed;

import app.article.AttestFailureHandler;
import app.article.AttestManager;
import kotlin.Unit;
import l0.o.b.Function0;
import l0.o.c.Lambda;

public final class InnerDialogAction extends Lambda implements Function0 {
    public final int mode;
    public final Object listener;

    public InnerDialogAction(int i, Object obj) {
        super(0);
        this.mode = i;
        this.listener = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                AttestManager.startVerification(((AttestFailureHandler) this.listener).manager);
                return Unit.INSTANCE;
            }
            throw null;
        }
        ((AttestFailureHandler) this.listener).manager.dismiss();
        return Unit.INSTANCE;
    }
}
