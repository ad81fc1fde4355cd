/*
 * Receives the stored accounts, splits them on the signed-in username, and fills the presenter's
 * list and detail view. The matching account, if any, becomes presenter.currentUser and is
 * refreshed from the server. That request's result goes to UserTouchMapper, then
 * UserUpdateHandler. ReloadAction and UserErrorHandler cover loading and failure.
 */
package app.user.switcher;

import java.util.ArrayList;
import java.util.List;

import app.net.api.AppApi;
import app.rx.SubscriptionBuilder;
import app.user.contract.UserDetailView;
import app.user.contract.UserListView;

import i0.f.a.e.c0.g;

import kotlin.Unit;
import l0.o.b.Function1;
import l0.o.c.Intrinsics;
import l0.o.c.Lambda;

import live.arca.android.global.App;
import live.arca.android.model.api.User;

public final class UserListHandler extends Lambda implements Function1<List<? extends User>, Unit> {
	public final SwitchUserPresenter presenter;
	public final String username;

	@Override
	public Unit invoke(List<? extends User> users) {
		Intrinsics.e(users, "users");
		UserDetailView view = presenter.view;
		view.hideLoading();
		// Every account except the current one goes to the list
		ArrayList<User> usersFiltered = new ArrayList<>();
		// Each element is dereferenced, so the list must hold no nulls. For example, [a, b, me]
		// with username "me" gives the list [a, b] and showPage(2).
		for (User element : users) {
			if (!Intrinsics.areEqual(element.getUsername(), username)) {
				usersFiltered.add(element);
			}
		}
		User currentUser = null;
		// Only the first match becomes the current user, though every match was left out of the
		// list above.
		for (User element : users) {
			if (Intrinsics.areEqual(element.getUsername(), username)) {
				currentUser = element;
				break;
			}
		}
		UserListView adapter = presenter.adapter;
		adapter.showUsers(usersFiltered);
		UserDetailView view2 = presenter.view;
		view2.showPage(usersFiltered.size());

		SwitchUserPresenter presenter = this.presenter;
		// When there is no match, presenter.currentUser keeps whatever value it had before.
		if (currentUser != null) {
			presenter.currentUser = currentUser;
			AppApi api = App.getPrimaryService();
			String token = currentUser.getToken();
			// A null token sends null to getCurrentUser in place of the transformed token.
			j0.a.d request = api
				.getCurrentUser(token != null ? g.B1(token) : null)
				.i(new UserTouchMapper<>(presenter, currentUser));
			Intrinsics.d(request, "App.getPublicApi().touch\u2026).updateUser(newUser) } }");
			SubscriptionBuilder builder = g.O0(request, new ReloadAction(presenter));
			builder.onError(new UserErrorHandler(presenter, currentUser));
			j0.a.t.c_2 disposable = builder.subscribe(new UserUpdateHandler(presenter));
			if (disposable != null) {
				g.h(disposable, presenter);
			}
		} else {
			UserDetailView view3 = presenter.view;
			view3.onUserLoaded(null);
		}
		return Unit.INSTANCE;
	}

	public UserListHandler(SwitchUserPresenter presenter, String username) {
		super(1);
		this.presenter = presenter;
		this.username = username;
	}
}
