/*
 * A no-argument callback that only calls hideLoading on the presenter's view; the 0 given to
 * Lambda matches invoke taking no parameters.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

public final class PresenterRetryAction extends Lambda implements Function0<Unit>
{
    public final UserPresenter presenter;

    public PresenterRetryAction(UserPresenter userPresenter)
    {
        super(0);
        this.presenter = userPresenter;
    }

    @Override
    public Unit invoke()
    {
        this.presenter.view.hideLoading();
        return Unit.INSTANCE;
    }
}
