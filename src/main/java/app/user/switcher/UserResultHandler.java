/*
 * The success handler for the server logout in refresh. It ignores the Result's contents and
 * deletes the user locally through saveUser. ResultReloadAction then calls onLogout once the list
 * has dropped the user.
 */
package app.user.switcher;

import kotlin.Unit;
import l0.o.b.Function1;
import l0.o.c.Intrinsics;
import l0.o.c.Lambda;

import live.arca.android.model.api.Result;
import live.arca.android.model.api.User;

public final class UserResultHandler extends Lambda implements Function1<Result, Unit> {
	public final User user;
	public final SwitchUserPresenter presenter;

	@Override
	public Unit invoke(Result result) {
		Intrinsics.e(result, "it");
		presenter.saveUser(user, new ResultReloadAction(this));
		return Unit.INSTANCE;
	}

	public UserResultHandler(User user, SwitchUserPresenter presenter) {
		super(1);
		this.user = user;
		this.presenter = presenter;
	}
}
