/*
 * Forwards a failed login's RetrofitException to the presenter's LoginView through onLoginError,
 * and returns Unit so it can serve as a one-argument callback.
 */
package app.login;

import kotlin.Unit;
import l0.o.b.Function1;
import l0.o.c.Intrinsics;
import l0.o.c.Lambda;

import live.arca.android.model.exception.RetrofitException;

public final class LoginErrorHandler extends Lambda implements Function1<RetrofitException, Unit>
{
    public final UserPresenter presenter;

    public LoginErrorHandler(UserPresenter userPresenter)
    {
        // The 1 given to Lambda matches invoke's single parameter.
        super(1);
        this.presenter = userPresenter;
    }

    @Override
    public Unit invoke(RetrofitException ex)
    {
        Intrinsics.e(ex, "ex");
        this.presenter.view.onLoginError(ex);
        return Unit.INSTANCE;
    }
}
