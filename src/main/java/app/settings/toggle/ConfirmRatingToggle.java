/*
 * Shared checked-change listener that saves a switch's new state as a boolean under
 * PREFS_CONFIRM_RATING in the default shared preferences. It sets up the shared Prefs handle when
 * first needed.
 */
package app.settings.toggle;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import app.core.Prefs;

import live.arca.android.global.App;

public final class ConfirmRatingToggle implements CompoundButton.OnCheckedChangeListener {
  public static final ConfirmRatingToggle INSTANCE = new ConfirmRatingToggle();

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
    // The second check inside the lock stops two first callers from each creating a handle.
    if (Prefs.preferences == null) {
      synchronized (Prefs.class) {
        if (Prefs.preferences == null) {
          Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        }
      }
    }
    SharedPreferences preferences = Prefs.preferences;
    // A null at any step silently skips the write.
    if (preferences != null) {
      SharedPreferences.Editor editor = preferences.edit();
      if (editor != null) {
        SharedPreferences.Editor updated = editor.putBoolean("PREFS_CONFIRM_RATING", value);
        if (updated != null) {
          // apply commits in the background and does not block the caller.
          updated.apply();
        }
      }
    }
  }
}
