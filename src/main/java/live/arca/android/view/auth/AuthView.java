/*
 * Shows the sign-in panel: a line naming the last stored user, and a veil form for a nickname and
 * password that is used when no user token is stored. The constructor inflates the layout and
 * wires the switch-user button. updateVeil runs on attach or through refreshVeilOf, and reads
 * Prefs to fill both the line and the form. submit passes either the stored token or the typed
 * pair to a three-argument callback, saving the pair first. Child views are reached through
 * findCachedView, which memoises lookups in viewCache.
 */
package live.arca.android.view.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.id.ViewIds;

import app.core.Prefs;

import app.auth.click.AuthClickListener;

import i0.f.a.e.c0.g;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import l0.o.c.Lambda;

import live.arca.android.R;
import live.arca.android.global.App;

public final class AuthView extends FrameLayout {

    public SwitchListener callback;
    /**
     * Maps a boxed view id to the view found for it; stays null until the first findCachedView
     * call creates it.
     */
    public HashMap viewCache;

    /**
     * The layout must be inflated first, because findCachedView only searches this view's own
     * children.
     */
    public AuthView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.view_auth, this);
        Button buttonAuthSwitchUser = (Button) findCachedView(ViewIds.buttonAuthSwitchUser);
        AuthClickListener buttonAuthSwitchUserClickListener = new AuthClickListener(this, context);
        buttonAuthSwitchUser.setOnClickListener(buttonAuthSwitchUserClickListener);
    }

    /**
     * Static shortcut that runs updateVeil on the given view.
     */
    public static final void refreshVeilOf(AuthView authView) {
        authView.updateVeil();
    }

    // Looks up a child view by id and caches the result
    public View findCachedView(int id) {
        // A lookup that finds nothing stores null, which reads back as a miss, so a missing view
        // is searched for again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void updateVeil() {
        TextView textAuthUser = (TextView) findCachedView(ViewIds.textAuthUser);
        String lastUserToken;
        lastUserToken = Prefs.getLastUserToken();
        // The user line gets the current last user token and LastNicknameBinder, which writes the
        // nickname and username label.
        g.l1(textAuthUser, lastUserToken, LastNicknameBinder.INSTANCE);
        LinearLayout layoutAuthVeil = (LinearLayout) findCachedView(ViewIds.layoutAuthVeil);

        // Fills the veil form with the stored nickname and password
        final class NicknamePrefill extends Lambda implements Function0<Unit> {
            /**
             * Prefs.preferences is created lazily with double-checked locking on Prefs.class, so
             * concurrent first callers build it only once. If it stays null, the nickname field
             * gets null, which a TextView shows as empty.
             */
            @Override
            public Unit invoke() {
                EditText editAuthUsername = (AppCompatEditText) findCachedView(ViewIds.editAuthUsername);
                if (Prefs.preferences == null) {
                    synchronized (Prefs.class) {
                        if (Prefs.preferences == null) {
                            Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        }
                    }
                }
                SharedPreferences preferences = Prefs.preferences;
                editAuthUsername.setText(preferences != null ? preferences.getString("PREFS_VEIL_NICKNAME", null) : null);
                ((AppCompatEditText) findCachedView(ViewIds.editAuthPassword)).setText(Prefs.getVeilPassword());
                return Unit.INSTANCE;
            }

            /**
             * The 0 passed up matches Function0, whose invoke takes no arguments.
             */
            NicknamePrefill() {
                super(0);
            }
        }

        String lastUserToken2;
        lastUserToken2 = Prefs.getLastUserToken();
        NicknamePrefill nicknamePrefill = new NicknamePrefill();
        // The flag is true only when no user token is stored; the prefill action is handed over
        // here, not run here.
        g.m1(layoutAuthVeil, lastUserToken2 == null, nicknamePrefill);
    }

    /**
     * Calls back as (token, null, null) when a last user token exists, and otherwise as (null,
     * nickname, password) read from the fields. The typed pair is saved to Prefs before the
     * callback, so the next updateVeil prefills it.
     */
    public final void submit(Function3<? super String, ? super String, ? super String, Unit> callback) {
        String text;
        if (Prefs.getLastUserToken() != null) {
            callback.invoke(Prefs.getLastUserToken(), null, null);
        } else {
            AppCompatEditText editAuthUsername = (AppCompatEditText) findCachedView(ViewIds.editAuthUsername);
            text = g.l0(editAuthUsername);
            Prefs.setVeilNickname(text);
            AppCompatEditText editAuthPassword = (AppCompatEditText) findCachedView(ViewIds.editAuthPassword);
            String password;
            password = g.l0(editAuthPassword);
            Prefs.setVeilPassword(password);
            // The fields are read again for the callback; with no edit in between, they equal the
            // values just saved.
            AppCompatEditText usernameField = (AppCompatEditText) findCachedView(ViewIds.editAuthUsername);
            String nickname;
            nickname = g.l0(usernameField);
            AppCompatEditText passwordField = (AppCompatEditText) findCachedView(ViewIds.editAuthPassword);
            String passwordText;
            passwordText = g.l0(passwordField);
            callback.invoke(null, nickname, passwordText);
        }
    }

    public final SwitchListener getCallback() {
        return this.callback;
    }

    public final String getNickname() {
        AppCompatEditText editAuthUsername = (AppCompatEditText) findCachedView(ViewIds.editAuthUsername);
        return g.l0(editAuthUsername);
    }

    public final String getPassword() {
        AppCompatEditText editAuthPassword = (AppCompatEditText) findCachedView(ViewIds.editAuthPassword);
        return g.l0(editAuthPassword);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when isInEditMode is true, as in layout previews, so rendering there reads
        // nothing from Prefs.
        if (!this.isInEditMode()) {
            this.updateVeil();
        }
    }

    public final void setCallback(SwitchListener callback) {
        this.callback = callback;
    }

    public interface SwitchListener {
        void onSwitch();
    }


}
