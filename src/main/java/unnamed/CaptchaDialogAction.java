/*
 * Wraps one of two actions on the AttestManager held by an AttestSuccessHandler: mode 0 dismisses
 * it, and mode 1 calls AttestManager.startVerification on it. The manager is read from the handler
 * on each call, so it is whatever the handler holds at that moment.
 */
package unnamed;

import app.article.AttestManager;
import app.article.AttestSuccessHandler;
import kotlin.Unit;
import l0.o.b.Function0;
import l0.o.c.Lambda;

public final class CaptchaDialogAction extends Lambda implements Function0 {
    public final int mode;
    public final Object handler;

    public CaptchaDialogAction(int i, Object obj) {
        super(0);
        this.mode = i;
        this.handler = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                AttestManager.startVerification(((AttestSuccessHandler) this.handler).manager);
                return Unit.INSTANCE;
            }
            throw null;
        }
        ((AttestSuccessHandler) this.handler).manager.dismiss();
        return Unit.INSTANCE;
    }
}
