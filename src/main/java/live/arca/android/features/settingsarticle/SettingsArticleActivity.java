/*
 * Shows the article settings screen, where each switch mirrors one Prefs flag. The flags are
 * article preview, dark mode, three data-saver options, sensitive alert, swipe to close and rating
 * confirmation. Setup reads each flag, sets its switch, and then attaches the listener that
 * handles later user changes. For most switches the listener is cleared first, so setting the
 * stored value is not treated as a user change. Dark mode works differently: a toggle opens a
 * confirmation dialog, and updateDarkModeSwitch is the one place that sets that switch and
 * reconnects the dialog listener.
 */
package live.arca.android.features.settingsarticle;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.id.ViewIds;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.core.Prefs;
import app.enums.ButtonStyle;
import app.base.activity.BaseActivity;
import app.settings.toggle.ArticlePreviewToggle;
import app.settings.toggle.ConfirmRatingToggle;
import app.settings.toggle.SensitiveAlertToggle;
import app.settings.toggle.SwipeToBackToggle;

import java.util.HashMap;

import live.arca.android.R;
import live.arca.android.view.navigation.GlobalNavigation;

import unnamed.DarkModeToggleAction;
import unnamed.DataSaverToggleListener;

public final class SettingsArticleActivity extends BaseActivity {
   /**
    * Maps a view id to the View found for it; it is created lazily by _$_findCachedViewById.
    */
   public HashMap viewCache16;

   // Sets the switch without triggering the dialog, then re-attaches the listener.
   public final void updateDarkModeSwitch(boolean enabled) {
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchDarkMode)).setOnCheckedChangeListener(null);
      SwitchCompat darkModeSwitch = (SwitchCompat)this._$_findCachedViewById(ViewIds.switchDarkMode);
      darkModeSwitch.setChecked(enabled);
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchDarkMode)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // This runs after the switch has already flipped. It passes the new value to the
            // dialog rather than saving it directly.
            showDarkModeDialog(SettingsArticleActivity.this, isChecked);
         }
      });
   }

   /**
    * A static entry point that reapplies a dark-mode state to the switch without opening the
    * dialog.
    */
   public static final void applyDarkMode(SettingsArticleActivity activity, boolean enabled) {
      activity.updateDarkModeSwitch(enabled);
   }

   /**
    * Builds the confirmation dialog for a requested dark-mode value. Its title comes from the
    * dark_mode.dialog_description string.
    */
   public static final void showDarkModeDialog(SettingsArticleActivity activity, boolean enabled) {
      ActionDialog dialog = ActionDialog.create(activity);
      dialog.title = ContextResourcesKt.getStringByName(activity, "dark_mode.dialog_description");
      // Both buttons get a DarkModeToggleAction carrying the activity and the requested value; the
      // first argument, 0 for OK and 1 for Cancel, tells them apart.
      dialog.addDialogButtonWithAction(ButtonStyle.OK, new DarkModeToggleAction(0, activity, enabled));
      dialog.addDialogButtonWithAction(ButtonStyle.CANCEL, new DarkModeToggleAction(1, activity, enabled));
      dialog.show();
   }

   /**
    * Works the same way as the cache in SettingsAdActivity. Null lookups are stored but searched
    * again, because get returns null for them.
    */
   @Override
   public View _$_findCachedViewById(int id) {
      if (this.viewCache16 == null) {
         this.viewCache16 = new HashMap();
      }

      View cached = (View)this.viewCache16.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache16.put(id, view);
      }

      return view;
   }

   /**
    * Loads every switch from Prefs and returns true. Each listener is attached only after its
    * switch has been set, so the initial values do not reach the toggle handlers.
    */
   @Override
   public boolean shouldSubscribeEvents() {
      this.setContentLayout(R.layout.activity_settings_article);
      GlobalNavigation navigation = this.initNavigation();
      navigation.showBackButton();
      navigation.setTitle(ContextResourcesKt.getStringByName(this, "settings.article.title"));
      // The listener is cleared before setChecked, so reloading the stored value is not passed to
      // ArticlePreviewToggle as a change.
      boolean articlePreview = Prefs.isArticlePreview();
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchArticlePreview)).setOnCheckedChangeListener(null);
      SwitchCompat switchView = (SwitchCompat)this._$_findCachedViewById(ViewIds.switchArticlePreview);
      switchView.setChecked(articlePreview);
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchArticlePreview)).setOnCheckedChangeListener(ArticlePreviewToggle.INSTANCE);
      // Dark mode goes through updateDarkModeSwitch, so the confirmation dialog does not appear
      // while the screen is being set up.
      this.updateDarkModeSwitch(Prefs.isDarkMode());
      // These three data-saver switches are set before their listeners are attached in this
      // method, without clearing a listener first.
      switchView = (SwitchCompat)this._$_findCachedViewById(ViewIds.switchDataSaverImage);
      switchView.setChecked(Prefs.isDataSaverImage());
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchDataSaverImage)).setOnCheckedChangeListener(DataSaverToggleListener.IMAGE);
      switchView = (SwitchCompat)this._$_findCachedViewById(ViewIds.switchDataSaverVideo);
      switchView.setChecked(Prefs.isDataSaverVideo());
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchDataSaverVideo)).setOnCheckedChangeListener(DataSaverToggleListener.VIDEO);
      switchView = (SwitchCompat)this._$_findCachedViewById(ViewIds.switchDataSaverWifi);
      switchView.setChecked(Prefs.isDataSaverWifi());
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchDataSaverWifi)).setOnCheckedChangeListener(DataSaverToggleListener.WIFI);
      // The next three switches follow the same pattern as article preview: clear the listener,
      // set the stored value, then attach the shared toggle instance.
      boolean checked = Prefs.isShowSensitiveAlert();
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchSensitiveAlert)).setOnCheckedChangeListener(null);
      switchView = (SwitchCompat)this._$_findCachedViewById(ViewIds.switchSensitiveAlert);
      switchView.setChecked(checked);
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchSensitiveAlert)).setOnCheckedChangeListener(SensitiveAlertToggle.INSTANCE);
      checked = Prefs.isSwipeToBack();
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchSwipeToClose)).setOnCheckedChangeListener(null);
      switchView = (SwitchCompat)this._$_findCachedViewById(ViewIds.switchSwipeToClose);
      switchView.setChecked(checked);
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchSwipeToClose)).setOnCheckedChangeListener(SwipeToBackToggle.INSTANCE);
      checked = Prefs.isConfirmRating();
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchConfirmRating)).setOnCheckedChangeListener(null);
      switchView = (SwitchCompat)this._$_findCachedViewById(ViewIds.switchConfirmRating);
      switchView.setChecked(checked);
      ((SwitchCompat)this._$_findCachedViewById(ViewIds.switchConfirmRating)).setOnCheckedChangeListener(ConfirmRatingToggle.INSTANCE);
      return true;
   }
}
