/*
 * Account switcher screen: it lists saved users from a Room database, shows the current user's
 * nickname and points, and wires buttons for settings, logout, adding an account and a confirmed
 * refresh. shouldSubscribeEvents builds the views, creates the shared UserDatabase and its DAO on
 * first use, hands the DAO's user stream and the last stored username to a UserListHandler bound
 * to a new SwitchUserPresenter, and only then stores that presenter in the field the other
 * callbacks read and null-check. showUser and onLogout rewrite the stored username, nickname and
 * token in Prefs and finish with result 201; a sign-in that returns 301 ends the screen with 201
 * too.
 */
package live.arca.android.features.switchuser;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import app.ui.id.ViewIds;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.core.Prefs;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.enums.ButtonStyle;
import app.enums.TransitionAnim;
import app.base.activity.BaseActivity;
import app.ui.base.action.Action;
import app.user.switcher.PointFormatter;
import app.user.switcher.ResourceOwner;
import app.user.switcher.SwitchUserPresenter;
import app.user.switcher.UserListAdapter;
import app.user.switcher.UserListHandler;
import app.user.callback.UserActionListener;
import app.user.contract.UserActionsView;
import app.user.contract.UserDetailView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;
import kotlin.jvm.internal.Reflection;

import live.arca.android.db.database.UserDatabase;
import live.arca.android.db.database.UserDatabase_Impl;
import live.arca.android.model.api.User;
import live.arca.android.model.exception.RetrofitException;
import live.arca.android.view.navigation.GlobalNavigation;

public final class SwitchUserActivity extends BaseActivity implements UserDetailView, UserActionListener {
   /**
    * Built with this activity as its listener; its item count is what SwitchUserActionListener
    * compares against the three-account limit.
    */
   public final UserListAdapter adapter = new UserListAdapter(true, this);
   /**
    * Null until the end of shouldSubscribeEvents, so every callback that uses it checks for null
    * first.
    */
   public UserActionsView presenter;
   public HashMap viewCache;

   @Override
   public void onUserError(User user, RetrofitException ex) {
      ButtonStyle ok = ButtonStyle.OK;
      // For an unauthorized status the dialog has a single OK button and cannot be cancelled or
      // dismissed by touching outside, so it is closed through OK, whose action removes that user.
      if(ex.getHttpStatus().isUnauthorized()) {
         ActionDialog dialog = ActionDialog.create(this);
         dialog.title = ContextResourcesKt.getStringByName(this, "switch_user.expired");
         // Removes the expired user once the dialog is confirmed.
         final class ExpiredConfirmAction extends Lambda implements Function0<Unit> {
            @Override
            public Unit invoke() {
               UserActionsView presenter = SwitchUserActivity.this.presenter;
               if(presenter != null) {
                  presenter.removeUser(user);
               }
               return Unit.INSTANCE;
            }

            public ExpiredConfirmAction() {
               super(0);
            }
         }
         dialog.addDialogButtonWithAction(ok, new ExpiredConfirmAction());
         dialog.setCancelable(false);
         dialog.setDismissOnTouchOutside(false);
         dialog.show();
      } else {
         ActionDialog dialog = ActionDialog.create(this);
         dialog.title = ContextResourcesKt.getStringByName(this, "switch_user.temporary_error");
         dialog.addDialogButton(ok);
         dialog.setCancelable(false);
         dialog.setDismissOnTouchOutside(false);
         dialog.show();
      }

   }

   @Override
   public Action getPresenter() {
      return this.presenter;
   }

   @Override
   public boolean shouldSubscribeEvents() {
      this.setContentLayout(live.arca.android.R.layout.activity_switch_user);
      GlobalNavigation navigation = this.initNavigation();
      navigation.showBackButton();
      navigation.setTitle(ContextResourcesKt.getStringByName(this, "switch_user.title"));
      // The adapter is attached here, before the presenter that fills it is created.
      RecyclerView recycler = (RecyclerView)this.findViewCached(ViewIds.recyclerSwitchAccount);
      recycler.setAdapter(this.adapter);
      ((Button)this.findViewCached(ViewIds.buttonSwitchUserSettings)).setOnClickListener(new SwitchUserActionListener(0, this));
      ((Button)this.findViewCached(ViewIds.buttonSwitchUserEtcSettings)).setOnClickListener(new SwitchUserActionListener(1, this));
      ((Button)this.findViewCached(ViewIds.buttonSwitchUserSwitchVeil)).setOnClickListener(new SwitchUserActionListener(2, this));
      ((Button)this.findViewCached(ViewIds.buttonSwitchUserLogin)).setOnClickListener(new SwitchUserActionListener(3, this));
      ((Button)this.findViewCached(ViewIds.buttonSwitchUserLogout)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // Confirming runs presenter.refresh(); the clearing of Prefs in onLogout is reached
            // from the index-2 button instead.
            ActionDialog dialog = ActionDialog.create(SwitchUserActivity.this);
            dialog.title = ContextResourcesKt.getStringByName(SwitchUserActivity.this, "switch_user.logout_alert");
            // Logs out once the dialog is confirmed.
            final class LogoutConfirmAction extends Lambda implements Function0<Unit> {
               @Override
               public Unit invoke() {
                  UserActionsView presenter = SwitchUserActivity.this.presenter;
                  if(presenter != null) {
                     presenter.refresh();
                  }
                  return Unit.INSTANCE;
               }

               public LogoutConfirmAction() {
                  super(0);
               }
            }
            dialog.addDialogButtonWithAction(ButtonStyle.OK, new LogoutConfirmAction());
            // Cancel has no action, so it only closes the dialog.
            dialog.addDialogButton(ButtonStyle.CANCEL);
            dialog.show();
         }
      });
      SwitchUserPresenter switchPresenter = new SwitchUserPresenter(this, this.adapter);
      // Read once here, so the handler keeps this username even if Prefs change later.
      String lastUsername = Prefs.getLastUsername();
      // Loading is shown before the database and DAO are set up on this thread.
      switchPresenter.view.showLoading();
      Context baseContext = switchPresenter.view.getBaseContext();
      // Lazily creates the shared user database.
      if(UserDatabase.instance == null) {
         // The lock is the Kotlin class object for UserDatabase; the built users.db database, made
         // from the presenter view's base context, is kept in the static instance for later
         // callers.
         synchronized(Reflection.getOrCreateKotlinClass(UserDatabase.class)) {
            RoomDatabase.Builder builder = MediaSessionCompat.v(baseContext, UserDatabase.class, "users.db");
            builder.c();
            UserDatabase.instance = (UserDatabase)builder.b();
         }
      }

      UserDatabase database = UserDatabase.instance;
      UserDatabase_Impl impl = (UserDatabase_Impl)database;
      UserDao userDao;
      // Fast path without locking; otherwise the field is checked again while holding the impl
      // lock before a UserDaoImpl is created and stored.
      if(impl.userDao != null) {
         userDao = impl.userDao;
      } else {
         synchronized(impl) {
            if(impl.userDao == null) {
               impl.userDao = new UserDaoImpl(impl);
            }
            userDao = impl.userDao;
         }
      }

      // The observeUsers stream goes, with a UserListHandler carrying the presenter and last
      // username, through these helpers, with the presenter passed as the final argument.
      i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.Y0(userDao.observeUsers(), new UserListHandler(switchPresenter, lastUsername)), switchPresenter);
      // Assigned last, so clicks and callbacks arriving during setup see null and are skipped.
      this.presenter = switchPresenter;
      return true;
   }

   @Override
   public void onUserClicked(User user) {
      // A null user is ignored; otherwise it is passed to the presenter's followUser.
      if(user != null) {
         UserActionsView presenter = this.presenter;
         if(presenter != null) {
            presenter.followUser(user);
         }
      }

   }

   @Override
   public void onDeleteClicked(User user) {
      // Removal needs confirmation; Cancel leaves the user in place.
      ActionDialog dialog = ActionDialog.create(this);
      dialog.title = ContextResourcesKt.getStringByName(this, "switch_user.remove_user_alert");
      // Removes the user once the dialog is confirmed.
      final class RemoveConfirmAction extends Lambda implements Function0<Unit> {
         @Override
         public Unit invoke() {
            UserActionsView presenter = SwitchUserActivity.this.presenter;
            if(presenter != null) {
               presenter.removeUser(user);
            }
            return Unit.INSTANCE;
         }

         public RemoveConfirmAction() {
            super(0);
         }
      }
      dialog.addDialogButtonWithAction(ButtonStyle.OK, new RemoveConfirmAction());
      dialog.addDialogButton(ButtonStyle.CANCEL);
      dialog.show();
   }

   @Override
   public View findViewCached(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A missing id is cached as null, so it is looked up again on the next call.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onLogout() {
      // All three stored values become null; the empty Intent still returns the same 201 as a user
      // switch.
      Prefs.setLastUsername(null);
      Prefs.setLastNickname(null);
      Prefs.setLastUserToken(null);
      this.setResult(201, new Intent());
      this.finish();
   }

   @Override
   public void showUser(User user) {
      // The chosen user's username, nickname and token become the stored last user; result 201
      // carries no data Intent.
      Prefs.setLastUsername(user.getUsername());
      Prefs.setLastNickname(user.getNickname());
      Prefs.setLastUserToken(user.getToken());
      this.setResult(201);
      this.finish();
   }

   @Override
   public void onUserLoaded(User user) {
      LinearLayout layout = (LinearLayout)this.findViewCached(ViewIds.rootSwitchUser);
      i0.f.a.e.c0.g.n1(layout, Boolean.TRUE, 0, 2);
      // Fills in the signed-in user's nickname and points.
      final class UserInfoBinder extends Lambda implements Function2<LinearLayout, User, Unit> {
         @Override
         public Unit invoke(LinearLayout layout, User user) {
            TextView nickname = (TextView)SwitchUserActivity.this.findViewCached(ViewIds.textSwitchUserNickname);
            nickname.setText(user.getNickname());
            i0.f.a.e.c0.g.l1((TextView)SwitchUserActivity.this.findViewCached(ViewIds.textSwitchUserPoint), user.getPoint(), new PointFormatter(new ResourceOwner(SwitchUserActivity.this)));
            return Unit.INSTANCE;
         }

         public UserInfoBinder() {
            super(2);
         }
      }
      i0.f.a.e.c0.g.l1((LinearLayout)this.findViewCached(ViewIds.layoutSwitchUserForUser), user, new UserInfoBinder());
      Button button = (Button)this.findViewCached(ViewIds.buttonSwitchUserLogin);
      // The login button's flag is user == null: true when no user was loaded, false otherwise.
      i0.f.a.e.c0.g.n1(button, user == null, 0, 2);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only a successful add-account sign-in matches: request 301 from SwitchUserActionListener
      // and result 301 from SignInActivity.onLoginSuccess; any other result, such as a cancelled
      // sign-in, keeps this screen open.
      if(requestCode == 301 && resultCode == 301) {
         this.setResult(201);
         // This screen then closes with 201 as well, without an exit animation.
         this.finishWithTransition(TransitionAnim.NONE);
      }

   }

   @Override
   public void showPage(int count) {
      LinearLayout layout = (LinearLayout)this.findViewCached(ViewIds.layoutSwitchUserOtherUsers);
      // The other-users section's flag is count > 0, so a count of 0 passes false.
      i0.f.a.e.c0.g.n1(layout, count > 0, 0, 2);
   }
}
