/*
 * Login screen callbacks, on top of ErrorView, for a login that either succeeds or fails.
 */
package app.login.view;

import app.ui.base.action.ErrorView;

import live.arca.android.model.exception.RetrofitException;

public interface LoginView extends ErrorView
{
    void onLoginSuccess();

    void onLoginError(RetrofitException exception);
}
