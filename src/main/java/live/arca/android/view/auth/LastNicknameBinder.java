/*
 * Writes the stored user label onto a TextView as the last nickname followed by the last username
 * in parentheses. A single shared INSTANCE, built in the static initialiser, serves as a
 * two-argument function.
 */
package live.arca.android.view.auth;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.core.Prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

import live.arca.android.global.App;

public final class LastNicknameBinder extends Lambda implements Function2<TextView, String, Unit> {
    public static final LastNicknameBinder INSTANCE;

    @Override
    public Unit invoke(TextView textView, String token) {
        // Nickname alpha and username beta1 yield "alpha (beta1)". Preferences are created once,
        // under the Prefs.class lock, if they are still null.
        StringBuilder builder = new StringBuilder();
        if (Prefs.preferences == null) {
            synchronized (Prefs.class) {
                if (Prefs.preferences == null) {
                    Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                }
            }
        }
        SharedPreferences preferences = Prefs.preferences;
        String str;
        str = preferences != null ? preferences.getString("PREFS_LAST_NICKNAME", null) : null;
        Object sequence = builder.append(str).append(" (");
        String lastUsername;
        lastUsername = Prefs.getLastUsername();
        textView.setText((CharSequence) ((StringBuilder) sequence).append(lastUsername).append(')').toString());
        return Unit.INSTANCE;
    }

    public LastNicknameBinder() {
        // The 2 matches the two parameters of Function2.
        super(2);
    }

    static {
        INSTANCE = new LastNicknameBinder();
    }
}
