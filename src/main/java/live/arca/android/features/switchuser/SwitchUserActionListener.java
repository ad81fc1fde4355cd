/*
 * Dispatches the switch-user screen's button clicks by the index fixed at construction, casting
 * the target to SwitchUserActivity in each branch. Indexes 0 and 1 open the profile or other
 * settings page in WebViewActivity through an SSO URL with the URL-encoded path as goto, without
 * setting a transition. Index 2 hands off to the activity's onLogout. Index 3 either refuses with
 * a dialog when the account list is full or starts SignInActivity for a result.
 */
package live.arca.android.features.switchuser;

import android.content.Intent;
import android.view.View;

import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.article.IntentLauncher;
import app.enums.ButtonStyle;
import app.enums.TransitionAnim;

import java.net.URLEncoder;
import java.util.Arrays;

import live.arca.android.features.signin.SignInActivity;
import live.arca.android.features.webview.WebViewActivity;

public final class SwitchUserActionListener implements View.OnClickListener {
   // 0: profile settings, 1: other settings, 2: log out, 3: add account
   public final int which;
   public final Object target;

   public SwitchUserActionListener(int which, Object target) {
      this.which = which;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      try {
         int action = this.which;
         if(action != 0) {
            if(action != 1) {
               if(action != 2) {
                  if(action != 3) {
                     // Any other index raises a NullPointerException that the outer catch
                     // rethrows.
                     throw null;
                  }

                  // The limit is three adapter entries: with 2 saved users the sign-in screen
                  // opens, with 3 or more the dialog appears instead.
                  if(((SwitchUserActivity)this.target).adapter.getItemCount() >= 3) {
                     ActionDialog dialog = ActionDialog.create((SwitchUserActivity)this.target);
                     // The localized pattern gets the single argument 3; Arrays.copyOf only yields
                     // a one-element argument array.
                     String title = String.format(ContextResourcesKt.getStringByName((SwitchUserActivity)this.target, "switch_user.limited"), Arrays.copyOf(new Object[]{Integer.valueOf(3)}, 1));
                     dialog.title = title;
                     dialog.addDialogButton(ButtonStyle.OK);
                     dialog.show();
                  } else {
                     SwitchUserActivity activity = (SwitchUserActivity)this.target;
                     Intent intent = new Intent(activity, SignInActivity.class);
                     TransitionAnim transition = TransitionAnim.SLIDE;
                     try {
                        // The request code also travels as an extra, matching the 301 passed to
                        // startActivityForResult below.
                        intent.putExtra("REQUEST_CODE_INTENT_KEY", 301);
                        if(activity != null) {
                           activity.startTransition = transition;
                        }

                        // SwitchUserActivity.onActivityResult reacts only when this request code
                        // comes back with result 301, which SignInActivity sets on a successful
                        // login.
                        activity.startActivityForResult(intent, 301);
                     } catch (Exception e) {
                        // A failed launch is ignored.
                     }
                  }
                  return;
               }

               ((SwitchUserActivity)this.target).onLogout();
               return;
            }

            SwitchUserActivity activity = (SwitchUserActivity)this.target;
            IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, WebViewActivity.class), null);
            // The charset-name overload of encode can throw the checked
            // UnsupportedEncodingException handled by the outer catch.
            launcher.putExtra("url", "https://community.example/sso?goto=" + URLEncoder.encode(i0.f.a.e.c0.g.R0(null, "/settings/etc"), "utf-8"));
            launcher.putExtra("EXTRA_SSO_FLAG", Boolean.TRUE);
            launcher.startActivity();
            return;
         }

         SwitchUserActivity activity = (SwitchUserActivity)this.target;
         IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, WebViewActivity.class), null);
         launcher.putExtra("url", "https://community.example/sso?goto=" + URLEncoder.encode(i0.f.a.e.c0.g.R0(null, "/settings/profile"), "utf-8"));
         launcher.putExtra("EXTRA_SSO_FLAG", Boolean.TRUE);
         launcher.startActivity();
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally, so this rethrows the original throwable unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from URLEncoder) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
