/*
 * Holds the LoginView that the login callbacks report to, plus a Disposable; run, from Action,
 * passes that disposable to g.R.
 */
package app.login;

import app.ui.base.action.Action;
import app.login.view.LoginView;

import io.reactivex.disposables.Disposable;

import l0.o.c.Intrinsics;

public final class UserPresenter implements Action
{
    public final LoginView view;

    /**
     * The constructor leaves this unset, so it is null until assigned.
     */
    public Disposable disposable;

    public UserPresenter(LoginView loginView)
    {
        Intrinsics.e(loginView, "view");
        this.view = loginView;
    }

    @Override
    public void run()
    {
        i0.f.a.e.c0.g.R(this.disposable);
    }
}
