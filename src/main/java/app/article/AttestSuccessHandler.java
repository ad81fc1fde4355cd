/*
 * On success, passes the response's U0 value to showChallenge with the prefix "attest:", using
 * CaptchaDialogAction 0 and 1 as the confirm and cancel actions.
 */
package app.article;

import l0.o.c.g;

import unnamed.CaptchaDialogAction;

public final class AttestSuccessHandler<TResult> implements i0.f.a.d.m.e {
   public final AttestManager manager;

   @Override
   public void d(Object it) {
      i0.f.a.d.e.m.h response = (i0.f.a.d.j.d.a)it;
      AttestManager.AttestListener listener = this.manager.callback;
      if (listener != null) {
         g.d(response, "response");
         String jwsResult = ((i0.f.a.d.j.d.d_2)response.a).U0();
         g.d(jwsResult, "response.jwsResult");
         // For a jwsResult of "abc", the token passed on is "attest:abc".
         listener.showChallenge("attest:" + jwsResult, new CaptchaDialogAction(0, this), new CaptchaDialogAction(1, this));
      }

   }

   public AttestSuccessHandler(AttestManager manager) {
      super();
      this.manager = manager;
   }
}
