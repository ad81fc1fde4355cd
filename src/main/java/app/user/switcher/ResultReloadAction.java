/*
 * A no-argument callback that calls onLogout on the view of the handler's presenter.
 * UserResultHandler passes it to saveUser, so it runs after the user leaves the list.
 */
package app.user.switcher;

import kotlin.Unit;
import l0.o.b.Function0;
import l0.o.c.Lambda;

public final class ResultReloadAction extends Lambda implements Function0<Unit> {
	public final UserResultHandler handler;

	@Override
	public Unit invoke() {
		handler.presenter.view.onLogout();
		return Unit.INSTANCE;
	}

	public ResultReloadAction(UserResultHandler userResultHandler) {
		super(0);
		this.handler = userResultHandler;
	}
}
