/*
 * Drives an AttestManager held directly rather than through a handler: mode 0 dismisses it, and
 * mode 1 calls AttestManager.startVerification on it. Any other mode throws a
 * NullPointerException.
 */
package unnamed;

import app.article.AttestManager;
import kotlin.Unit;
import l0.o.b.Function0;
import l0.o.c.Lambda;

public final class DialogStepAction extends Lambda implements Function0 {
    public final int mode;
    public final Object manager;

    public DialogStepAction(int i, Object obj) {
        super(0);
        this.mode = i;
        this.manager = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                AttestManager.startVerification((AttestManager) this.manager);
                return Unit.INSTANCE;
            }
            throw null;
        }
        ((AttestManager) this.manager).dismiss();
        return Unit.INSTANCE;
    }
}
