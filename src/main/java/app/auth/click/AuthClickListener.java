/*
 * Opens a user-switching dialog on click and hands it a function to run when a user is chosen.
 * That function refreshes the auth view's veil and then notifies the auth view's switch callback.
 * The context is used only to build the dialog, and the auth view receives the outcome.
 */
package app.auth.click;

import android.content.Context;
import android.view.View;

import app.user.SwitchUserDialog;

import l0.k;
import l0.o.b.l;
import l0.o.c.h;

import live.arca.android.model.api.User;
import live.arca.android.view.auth.AuthView;

public final class AuthClickListener implements View.OnClickListener {
    public final AuthView authView;

    public final Context context;

    public AuthClickListener(AuthView authView, Context context) {
        this.authView = authView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        final class OnUserSwitched extends h implements l {
            @Override
            public Object a(Object obj) {
                User user = (User) obj;
                AuthView.refreshVeilOf(AuthClickListener.this.authView);
                AuthView.SwitchListener callback = AuthClickListener.this.authView.getCallback();
                // The callback is optional: with none set, a switch still refreshes the veil but
                // nobody is notified.
                if (callback != null) {
                    callback.onSwitch();
                }
                return k.a;
            }

            OnUserSwitched() {
                super(1);
            }
        }
        new SwitchUserDialog(this.context).showUsers(new OnUserSwitched());
    }
}
