/*
 * Runs after a successful login. It stores the user's username, nickname and token in Prefs. When
 * Prefs holds a device token and the user token is not null, it registers the device with the
 * device API. Finally it tells the presenter's view that login succeeded.
 */
package app.login;

import app.core.Prefs;

import i0.f.a.e.c0.g;

import kotlin.Unit;
import l0.o.b.Function1;
import l0.o.c.Lambda;

import live.arca.android.global.App;
import live.arca.android.model.api.User;

public final class LoginSuccessHandler extends Lambda implements Function1<User, Unit>
{
    public final UserPresenter presenter;

    public LoginSuccessHandler(UserPresenter userPresenter)
    {
        super(1);
        this.presenter = userPresenter;
    }

    @Override
    public Unit invoke(User user)
    {
        Prefs.setLastUsername(user.getUsername());
        Prefs.setLastNickname(user.getNickname());
        Prefs.setLastUserToken(user.getToken());

        String token = user.getToken();

        if (Prefs.getDeviceToken() != null && token != null)
        {
            g.n(App.getDeviceApi().registerDevice(g.B1(token), Prefs.getDeviceToken()), null, 1);
        }

        // Reached whether or not the registration branch ran.
        this.presenter.view.onLoginSuccess();
        return Unit.INSTANCE;
    }
}
