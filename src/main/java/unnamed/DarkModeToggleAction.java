/*
 * Applies a dark-mode choice in the article settings screen. Mode 1 passes the inverted flag to
 * SettingsArticleActivity.applyDarkMode. Mode 0 saves the flag under PREFS_DARK_MODE, sets the
 * app-wide default night mode, and closes the activity with no transition animation.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;
import app.enums.TransitionAnim;
import app.core.Prefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;
import live.arca.android.features.settingsarticle.SettingsArticleActivity;
import live.arca.android.global.App;

public final class DarkModeToggleAction extends Lambda implements Function0 {
    public final int mode;
    public final Object $activity;
    /**
     * The flag captured at construction; mode 0 stores it as given, while mode 1 uses its
     * negation.
     */
    public final boolean $darkMode;

    public DarkModeToggleAction(int i, Object obj, boolean z) {
        super(0);
        this.mode = i;
        this.$activity = obj;
        this.$darkMode = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                SettingsArticleActivity.applyDarkMode((SettingsArticleActivity) this.$activity, !this.$darkMode);
                return Unit.INSTANCE;
            }
            throw null;
        }
        boolean darkMode = this.$darkMode;
        // Lazily creates the shared preferences on first use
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
                SharedPreferences.Editor updated = editor.putBoolean("PREFS_DARK_MODE", darkMode);
                if (updated != null) {
                    // apply writes to disk asynchronously, so the night-mode change below does not
                    // wait for the preference to be persisted.
                    updated.apply();
                }
            }
        }
        // p0 receives the flag together with MODE_NIGHT_YES and MODE_NIGHT_NO, and its result
        // becomes the default night mode for the whole app. The activity is then finished.
        AppCompatDelegate.setDefaultNightMode(((Number) i0.f.a.e.c0.g.p0(this.$darkMode, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO)).intValue());
        ((SettingsArticleActivity) this.$activity).finishWithTransition(TransitionAnim.NONE);
        return Unit.INSTANCE;
    }
}
