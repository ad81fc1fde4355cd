/*
 * Holds the context, retry flag and listener for one verification flow. startVerification requests
 * a task keyed by the site-key string and registers VerifySuccessHandler through c and
 * VerifyFailureHandler through b. Every handler reads callback when it fires.
 */
package app.article;

import android.content.Context;

import i0.f.a.d.m.e0;

public final class AttestManager {
   public boolean dismissed;
   public final Context context;
   public final boolean retryEnabled;
   public AttestListener callback;

   /**
    * onStart and then onFinish both fire before the task is requested, and each is skipped when no
    * listener is set.
    */
   public static final void startVerification(AttestManager manager) {
      AttestListener it = manager.callback;
      if (it != null) {
         it.onStart();
      }

      AttestListener listener = manager.callback;
      if (listener != null) {
         listener.onFinish();
      }

      i0.f.a.d.m.h<i0.f.a.d.j.d.b> task = i0.f.a.d.j.c_2.a(manager.context).b("YOUR_RECAPTCHA_SITE_KEY");
      VerifySuccessHandler successHandler = new VerifySuccessHandler<>(manager);
      e0 taskImpl = (e0)task;
      taskImpl.c(i0.f.a.d.m.j.a, successHandler);
      VerifyFailureHandler failureHandler = new VerifyFailureHandler(manager);
      taskImpl.b(i0.f.a.d.m.j.a, failureHandler);
   }

   /**
    * The first call sets dismissed and nulls callback, so handlers that fire later skip the
    * listener. Later calls change nothing.
    */
   public final void dismiss() {
      if (!this.dismissed) {
         this.dismissed = true;
         this.callback = (AttestListener)null;
      }

   }

   public AttestManager(Context context, boolean retryEnabled, AttestListener callback) {
      super();
      this.context = context;
      this.retryEnabled = retryEnabled;
      this.callback = callback;
   }

   public interface AttestListener {
      void onError(Exception error);

      void onStart();

      void onFinish();

      void showChallenge(String token, l0.o.b.a<l0.k> confirmAction, l0.o.b.a<l0.k> cancelAction);
   }
}
