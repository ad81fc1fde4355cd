/*
 * Handles the sign-in screen's three clickable actions, chosen by the index given at construction,
 * and casts the target to SignInActivity on each click. Indexes 0 and 1 open WebViewActivity on an
 * SSO URL whose goto value is a URL-encoded path, flagged with EXTRA_SSO_FLAG and given a vertical
 * slide transition. Index 2 reads both text fields, shows loading through the presenter's view,
 * and starts the sign-in request, leaving its subscription on the presenter.
 */
package live.arca.android.features.signin;

import android.content.Intent;
import android.view.View;

import app.ui.id.ViewIds;
import app.article.IntentLauncher;
import app.enums.TransitionAnim;
import app.login.LoginErrorHandler;
import app.login.LoginSuccessHandler;
import app.login.PresenterRetryAction;
import app.login.UserPresenter;
import app.login.UserSaveMapper;
import app.rx.SubscriptionBuilder;

import j0.a.d;

import java.net.URLEncoder;

import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.global.App;
import live.arca.android.view.edittext.NamuEditText;

public final class SignInActionListener implements View.OnClickListener {
   // 0: password recovery, 1: sign-up, 2: sign-in
   public final int which;
   /**
    * Must be a SignInActivity for every index, since each branch casts it.
    */
   public final Object target;

   public SignInActionListener(int which, Object target) {
      this.which = which;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      try {
         TransitionAnim transition = TransitionAnim.SLIDE_VERT;
         int action = this.which;
         if(action != 0) {
            if(action != 1) {
               if(action != 2) {
                  // Any index other than 0, 1 or 2 ends here with a NullPointerException, which
                  // the catch below rethrows unchanged.
                  throw null;
               }

               SignInActivity activity = (SignInActivity)this.target;
               UserPresenter presenter = activity.presenter;
               // The presenter is assigned only at the end of
               // SignInActivity.shouldSubscribeEvents; until then a click does nothing.
               if(presenter != null) {
                  String username = ((NamuEditText)activity.findViewCached(ViewIds.editSignInId)).getValue();
                  String password = ((NamuEditText)((SignInActivity)this.target).findViewCached(ViewIds.editSignInPassword)).getValue();
                  presenter.view.showLoading();
                  // The API result is mapped through a UserSaveMapper bound to the same presenter
                  // before anything subscribes to it.
                  d request = App.getPublicApi().signIn(username, password).i(new UserSaveMapper<>(presenter));
                  SubscriptionBuilder subscription = i0.f.a.e.c0.g.O0(request, new PresenterRetryAction(presenter));
                  subscription.onError(new LoginErrorHandler(presenter));
                  // The returned disposable is kept on the presenter; errors were routed to
                  // LoginErrorHandler just above.
                  presenter.disposable = subscription.subscribe(new LoginSuccessHandler(presenter));
               }
               return;
            }

            SignInActivity activity = (SignInActivity)this.target;
            IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, WebViewActivity.class), null);
            // URLEncoder.encode with a charset name declares the checked
            // UnsupportedEncodingException, which is why the whole body sits inside the try.
            launcher.putExtra("url", "https://community.example/sso?goto=" + URLEncoder.encode(i0.f.a.e.c0.g.R0(null, "/app-webview/u/signup"), "utf-8"));
            launcher.putExtra("EXTRA_SSO_FLAG", Boolean.TRUE);
            launcher.setTransition(transition);
            launcher.startActivity();
            return;
         }

         SignInActivity activity = (SignInActivity)this.target;
         IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, WebViewActivity.class), null);
         launcher.putExtra("url", "https://community.example/sso?goto=" + URLEncoder.encode(i0.f.a.e.c0.g.R0(null, "/app-webview/u/recover_password"), "utf-8"));
         launcher.putExtra("EXTRA_SSO_FLAG", Boolean.TRUE);
         launcher.setTransition(transition);
         launcher.startActivity();
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so the original throwable leaves here as is and the outer
         // throw is never reached.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from URLEncoder) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
