/*
 * Failure listener for the task from startVerification: it passes the exception to the listener
 * and then dismisses the manager.
 */
package app.article;

import l0.o.c.g;

public final class VerifyFailureHandler implements i0.f.a.d.m.d {
   public final AttestManager manager;

   @Override
   public final void c(Exception ex) {
      g.e(ex, "ex");
      AttestManager.AttestListener listener = this.manager.callback;
      if (listener != null) {
         listener.onError(ex);
      }

      // This must come after onError, because dismiss clears callback.
      this.manager.dismiss();
   }

   public VerifyFailureHandler(AttestManager manager) {
      super();
      this.manager = manager;
   }
}
