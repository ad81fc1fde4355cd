/*
 * Success listener for the task from startVerification. It passes the response's v() token to
 * showChallenge without a prefix, with CaptchaRetryAction 0 as the confirm action and 1 as the
 * cancel action. Once the manager is dismissed it does nothing.
 */
package app.article;

import l0.o.c.g;

import unnamed.CaptchaRetryAction;

public final class VerifySuccessHandler<TResult> implements i0.f.a.d.m.e {
   public final AttestManager manager;

   @Override
   public void d(Object it) {
      i0.f.a.d.e.m.h response = (i0.f.a.d.j.d.b)it;
      AttestManager.AttestListener callback = this.manager.callback;
      if (callback != null) {
         g.d(response, "response");
         callback.showChallenge(((i0.f.a.d.j.d.c_2)response.a).v(), new CaptchaRetryAction(0, this), new CaptchaRetryAction(1, this));
      }

   }

   public VerifySuccessHandler(AttestManager manager) {
      super();
      this.manager = manager;
   }
}
