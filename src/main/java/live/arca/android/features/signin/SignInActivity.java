/*
 * Sign-in screen that, in shouldSubscribeEvents, sets its layout and title, attaches
 * SignInActionListener indexes 0, 1 and 2 to the reset, sign-up and sign-in buttons, and then
 * creates the UserPresenter those listeners read. As the LoginView it shows failures in a dialog
 * and finishes with result code 301 on success. Views come from a lazily built id-to-view cache.
 */
package live.arca.android.features.signin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.id.ViewIds;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.enums.ButtonStyle;
import app.base.activity.BaseActivity;
import app.ui.base.action.Action;
import app.login.UserPresenter;
import app.login.view.LoginView;

import java.util.HashMap;

import live.arca.android.R;
import live.arca.android.model.exception.RetrofitException;
import live.arca.android.view.navigation.GlobalNavigation;

public final class SignInActivity extends BaseActivity implements LoginView {
   /**
    * Null until shouldSubscribeEvents runs; the sign-in listener checks for that before sending
    * anything.
    */
   public UserPresenter presenter;
   public HashMap viewCache;

   @Override
   public Action getPresenter() {
      return this.presenter;
   }

   @Override
   public void onLoginError(RetrofitException ex) {
      ActionDialog dialog = ActionDialog.create(this);
      String message = ex.getMessage();
      // With a null message the dialog keeps whatever title ActionDialog.create gave it.
      if(message != null) {
         dialog.title = message;
      }

      dialog.addDialogButton(ButtonStyle.OK);
      dialog.show();
   }

   @Override
   public void onLoginSuccess() {
      // SwitchUserActivity.onActivityResult closes itself only when it sees this result 301
      // together with request code 301.
      this.setResult(301);
      this.finish();
   }

   @Override
   public boolean shouldSubscribeEvents() {
      this.setContentLayout(R.layout.activity_sign_in);
      GlobalNavigation navigation = this.initNavigation();
      navigation.showBackButton();
      navigation.setTitle(ContextResourcesKt.getStringByName(this, "signin.title"));
      ((TextView)this.findViewCached(ViewIds.buttonReset)).setOnClickListener(new SignInActionListener(0, this));
      ((TextView)this.findViewCached(ViewIds.buttonSignUp)).setOnClickListener(new SignInActionListener(1, this));
      ((Button)this.findViewCached(ViewIds.buttonSignIn)).setOnClickListener(new SignInActionListener(2, this));
      this.presenter = new UserPresenter(this);
      return true;
   }

   @Override
   public View findViewCached(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A missing id is cached as null, so the next call for it searches the view hierarchy again.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
