/*
 * Closes the attest flow of a VerifySuccessHandler's manager. Mode 0 only dismisses it, while mode
 * 1 first reports an error to the manager's callback and then dismisses.
 */
package unnamed;

import app.article.AttestManager;
import app.article.ContextResourcesKt;
import app.article.VerifySuccessHandler;
import kotlin.Unit;
import l0.o.b.Function0;
import l0.o.c.Lambda;

public final class CaptchaRetryAction extends Lambda implements Function0 {
    public final int mode;
    public final Object handler;

    public CaptchaRetryAction(int i, Object obj) {
        super(0);
        this.mode = i;
        this.handler = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                AttestManager.AttestListener attestListener = ((VerifySuccessHandler) this.handler).manager.callback;
                // The error text is looked up by the resource name "recaptcha.retry_limited" in
                // the manager's context. With no callback set, the dialog is still dismissed but
                // nothing is reported.
                if (attestListener != null) {
                    attestListener.onError(new Exception(ContextResourcesKt.getStringByName(((VerifySuccessHandler) this.handler).manager.context, "recaptcha.retry_limited")));
                }
                ((VerifySuccessHandler) this.handler).manager.dismiss();
                return Unit.INSTANCE;
            }
            throw null;
        }
        ((VerifySuccessHandler) this.handler).manager.dismiss();
        return Unit.INSTANCE;
    }
}
