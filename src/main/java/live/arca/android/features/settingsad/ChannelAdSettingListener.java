/*
 * Saves the channel-ad-settings check box. Each change of the box writes its new state as the
 * boolean PREFS_APPLY_CHANNEL_AD_SETTINGS into the shared Prefs.preferences store. The store is
 * created from the default shared preferences the first time it is needed.
 */
package live.arca.android.features.settingsad;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import app.core.Prefs;

import live.arca.android.global.App;

public final class ChannelAdSettingListener implements android.widget.CompoundButton.OnCheckedChangeListener {
   /**
    * A single shared instance is enough because the listener keeps no state of its own;
    * SettingsAdActivity attaches this instance to the channel box.
    */
   public static final ChannelAdSettingListener instance = new ChannelAdSettingListener();

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // This is double-checked lazy creation under the Prefs class lock, the same as in
      // saveAdMask, so both write to the same store object.
      if (Prefs.preferences == null) {
         synchronized (Prefs.class) {
            if (Prefs.preferences == null) {
               Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            }
         }
      }
      SharedPreferences preferences = Prefs.preferences;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            SharedPreferences.Editor result = editor.putBoolean("PREFS_APPLY_CHANNEL_AD_SETTINGS", isChecked);
            if (result != null) {
               // apply() updates the in-memory preferences at once and writes them to disk in the
               // background.
               result.apply();
            }
         }
      }
   }
}
