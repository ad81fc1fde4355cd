/*
 * When a task reports a failure, this handler first calls the listener's onStart, then requests a
 * fresh task from manager.context with the site-key string and attaches two inline listeners on
 * i0.f.a.d.m.j.a. The first passes the v() token from response.a to showChallenge, with
 * InnerDialogAction 0 and 1 as the two actions. The second reports the exception and dismisses the
 * manager.
 */
package app.article;

import i0.f.a.d.m.e0;

import l0.o.c.g;

import unnamed.InnerDialogAction;

public final class AttestFailureHandler implements i0.f.a.d.m.d {
   public final AttestManager manager;

   @Override
   public final void c(Exception it) {
      g.e(it, "it");
      // callback is read at call time because dismiss sets it to null, so a dismissed manager gets
      // no listener calls.
      AttestManager.AttestListener listener = this.manager.callback;
      if (listener != null) {
         listener.onStart();
      }

      i0.f.a.d.m.e successListener = new i0.f.a.d.m.e() {
         @Override
         public void d(Object it) {
            i0.f.a.d.e.m.h response = (i0.f.a.d.j.d.b)it;
            AttestManager.AttestListener listener = AttestFailureHandler.this.manager.callback;
            if (listener != null) {
               g.d(response, "response");
               String token = ((i0.f.a.d.j.d.c_2)response.a).v();
               listener.showChallenge(token, new InnerDialogAction(0, AttestFailureHandler.this), new InnerDialogAction(1, AttestFailureHandler.this));
            }

         }
      };
      i0.f.a.d.m.d failureListener = new i0.f.a.d.m.d() {
         @Override
         public final void c(Exception ex) {
            g.e(ex, "ex");
            AttestManager.AttestListener listener = AttestFailureHandler.this.manager.callback;
            if (listener != null) {
               listener.onError(ex);
            }

            // This runs after onError because dismiss clears callback, and in the other order the
            // error report would be lost.
            AttestFailureHandler.this.manager.dismiss();
         }
      };
      i0.f.a.d.m.h<i0.f.a.d.j.d.b> task = i0.f.a.d.j.c_2.a(this.manager.context).b("YOUR_RECAPTCHA_SITE_KEY");
      e0 taskImpl = (e0)task;
      taskImpl.c(i0.f.a.d.m.j.a, successListener);
      taskImpl.b(i0.f.a.d.m.j.a, failureListener);
   }

   public AttestFailureHandler(AttestManager manager) {
      super();
      this.manager = manager;
   }
}
