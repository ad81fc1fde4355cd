/*
 * Handles a failed request for the current user, built by UserListHandler. An error HTTP status
 * goes to onUserError. Any other status falls back to showing the stored user, with its point
 * cleared.
 */
package app.user.switcher;

import app.user.contract.UserDetailView;

import kotlin.Unit;
import l0.o.b.Function1;
import l0.o.c.Intrinsics;
import l0.o.c.Lambda;

import live.arca.android.model.api.User;
import live.arca.android.model.exception.RetrofitException;

public final class UserErrorHandler extends Lambda implements Function1<RetrofitException, Unit> {
	public final SwitchUserPresenter presenter;
	public final User user;

	@Override
	public Unit invoke(RetrofitException ex) {
		Intrinsics.e(ex, "ex");
		if (ex.getHttpStatus().isError()) {
			presenter.view.onUserError(user, ex);
		} else {
			// Show the stored user without points
			UserDetailView detailView = presenter.view;
			User user = this.user;
			// setPoint changes the shared User object, which is also presenter.currentUser when
			// UserListHandler built this handler.
			user.setPoint(null);
			detailView.onUserLoaded(user);
		}
		return Unit.INSTANCE;
	}

	public UserErrorHandler(SwitchUserPresenter switchUserPresenter, User user) {
		super(1);
		presenter = switchUserPresenter;
		this.user = user;
	}
}
