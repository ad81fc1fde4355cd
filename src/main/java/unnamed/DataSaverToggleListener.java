/*
 * Saves a data-saver switch state to the default shared preferences as soon as it changes. Each of
 * the three shared instances writes one boolean key: IMAGE writes PREFS_DATA_SAVER_IMAGE, VIDEO
 * writes PREFS_DATA_SAVER_VIDEO, and WIFI writes PREFS_DATA_SAVER_WIFI. Prefs.preferences is a
 * shared static field that is created on first need and then reused by every branch.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import app.core.Prefs;
import live.arca.android.global.App;

public final class DataSaverToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final DataSaverToggleListener IMAGE = new DataSaverToggleListener(0);
    public static final DataSaverToggleListener VIDEO = new DataSaverToggleListener(1);
    public static final DataSaverToggleListener WIFI = new DataSaverToggleListener(2);
    /**
     * Selects the key: 0 for image, 1 for video, 2 for Wi-Fi. The constructor is public, so any
     * other value makes onCheckedChanged throw a NullPointerException.
     */
    public final int mode;

    public DataSaverToggleListener(int i) {
        this.mode = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // Lazily creates the shared preferences on first use
                    if (Prefs.preferences == null) {
                        // Locking on Prefs.class and checking again inside the lock stops two
                        // threads from both creating the preferences. The video and image branches
                        // repeat the same guard.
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
                            SharedPreferences.Editor updated = editor.putBoolean("PREFS_DATA_SAVER_WIFI", z);
                            if (updated != null) {
                                // apply queues the disk write and returns at once; with a quick
                                // series of toggles, the last applied state is what remains
                                // stored.
                                updated.apply();
                            }
                        }
                    }
                    return;
                }
                throw null;
            }
            // Uses the same double-checked creation as the Wi-Fi branch, followed by the same kind
            // of write for the video key.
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
                    SharedPreferences.Editor updated = editor.putBoolean("PREFS_DATA_SAVER_VIDEO", z);
                    if (updated != null) {
                        updated.apply();
                    }
                }
            }
            return;
        }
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
                SharedPreferences.Editor updated = editor.putBoolean("PREFS_DATA_SAVER_IMAGE", z);
                if (updated != null) {
                    updated.apply();
                }
            }
        }
    }
}
