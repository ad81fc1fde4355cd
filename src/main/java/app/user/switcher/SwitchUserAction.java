/*
 * A no-argument callback whose mode selects its step: mode 0 hides the loading indicator and mode
 * 1 calls onLogout. In both cases presenter is cast to SwitchUserPresenter.
 */
package app.user.switcher;

import kotlin.Unit;
import l0.o.b.Function0;
import l0.o.c.Lambda;

public final class SwitchUserAction extends Lambda implements Function0<Unit> {
	public final int mode;
	public final Object presenter;

	@Override
	public final Unit invoke() {
		int i = mode;
		if (i != 0) {
			if (i == 1) {
				((SwitchUserPresenter)presenter).view.onLogout();
				return Unit.INSTANCE;
			}
			// Any mode other than 0 or 1 ends in a throw instead of a return.
			throw null;
		}
		((SwitchUserPresenter)presenter).view.hideLoading();
		return Unit.INSTANCE;
	}

	public SwitchUserAction(int mode, Object presenter) {
		super(0);
		this.mode = mode;
		this.presenter = presenter;
	}
}
