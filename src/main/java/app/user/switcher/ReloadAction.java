/*
 * A no-argument callback that hides the presenter view's loading indicator. UserListHandler passes
 * it along with the current user's request.
 */
package app.user.switcher;

import kotlin.Unit;
import l0.o.b.Function0;
import l0.o.c.Lambda;

public final class ReloadAction extends Lambda implements Function0<Unit> {
	public final SwitchUserPresenter presenter;

	@Override
	public Unit invoke() {
		presenter.view.hideLoading();
		return Unit.INSTANCE;
	}

	public ReloadAction(SwitchUserPresenter switchUserPresenter) {
		super(0);
		presenter = switchUserPresenter;
	}
}
