/*
 * The success handler for the UserListHandler request. It passes the mapped user, carrying the
 * stored token, to onUserLoaded.
 */
package app.user.switcher;

import kotlin.Unit;
import l0.o.b.Function1;
import l0.o.c.Lambda;

import live.arca.android.model.api.User;

public final class UserUpdateHandler extends Lambda implements Function1<User, Unit> {
	public final SwitchUserPresenter presenter;

	@Override
	public Unit invoke(User user) {
		presenter.view.onUserLoaded(user);
		return Unit.INSTANCE;
	}

	public UserUpdateHandler(SwitchUserPresenter switchUserPresenter) {
		super(1);
		presenter = switchUserPresenter;
	}
}
