/*
 * Drives the account-switch screen: it deletes stored users, logs the current user out and reloads
 * a user from the server. Each path uses a single database, users.db, which is created on first
 * use from the view's base context, and that database's lazily built DAO. Results go back to two
 * places: the detail view (loading, errors, pages, user) and the list adapter (item removal and
 * count). currentUser must be set, which UserListHandler does, before refresh can act. Each
 * disposable a request returns is passed to g.h together with this presenter.
 */
package app.user.switcher;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.dao.UserDeleteCall;
import app.net.api.AppApi;
import app.rx.SubscriptionBuilder;
import app.base.activity.BaseDisposableHost;
import app.user.contract.UserActionsView;
import app.user.contract.UserDetailView;
import app.user.contract.UserListView;

import i0.f.a.e.c0.g;

import kotlin.Unit;
import l0.o.b.Function0;
import l0.o.b.Function1;
import l0.o.c.Intrinsics;
import l0.o.c.Reflection;

import live.arca.android.db.database.UserDatabase;
import live.arca.android.db.database.UserDatabase_Impl;
import live.arca.android.global.App;
import live.arca.android.model.api.User;
import live.arca.android.model.exception.RetrofitException;

public final class SwitchUserPresenter extends BaseDisposableHost implements UserActionsView {
	/**
	 * Set by UserListHandler when the loaded list holds the signed-in username. While it is null,
	 * refresh returns at once.
	 */
	public User currentUser;
	public final UserListView adapter;
	public final UserDetailView view;

	@Override
	public void run() {
		disposables.f();
	}

	// Removes the stored user from the database, then from the list
	public final void saveUser(final User user, final Function0<Unit> callback) {
		Context baseContext = view.getBaseContext();
		Intrinsics.e(baseContext, "context");
		// The database is built only when no instance exists yet, through the builder returned for
		// users.db.
		if (UserDatabase.instance == null) {
			synchronized (Reflection.a(UserDatabase.class)) {
				h0.t.i.a v = MediaSessionCompat.v(baseContext, UserDatabase.class, "users.db");
				v.c();
				UserDatabase.instance = (UserDatabase) v.b();
			}
		}
		UserDatabase db = UserDatabase.instance;
		Intrinsics.checkNotNull(db);
		UserDatabase_Impl impl = (UserDatabase_Impl) db;
		UserDao dao;
		// The DAO is created lazily. The null check is repeated inside the lock on impl, so only
		// one UserDaoImpl gets stored there.
		if (impl.userDao != null) {
			dao = impl.userDao;
		} else {
			synchronized (impl) {
				if (impl.userDao == null) {
					impl.userDao = new UserDaoImpl(impl);
				}
				dao = impl.userDao;
			}
		}
		UserDaoImpl userDao = (UserDaoImpl) dao;

		// The block given with the delete call removes the user from the adapter, shows the
		// adapter's new item count, and then runs callback if one was given. removeUser passes
		// none.
		g.h(g.N0(j0.a.b.a(new UserDeleteCall(userDao, user)), new Function0<Unit>() {
			@Override
			public Unit invoke() {
				SwitchUserPresenter switchUserPresenter = SwitchUserPresenter.this;
				switchUserPresenter.adapter.removeUser(user);
				SwitchUserPresenter switchUserPresenter2 = SwitchUserPresenter.this;
				switchUserPresenter2.view.showPage(switchUserPresenter2.adapter.getItemCount());
				Function0<Unit> action = callback;
				if (action != null) {
					action.invoke();
				}
				return Unit.INSTANCE;
			}
		}), this);
	}

	public SwitchUserPresenter(UserDetailView view, UserListView adapter) {
		this.view = view;
		this.adapter = adapter;
	}

	@Override
	public void refresh() {
		final User user = this.currentUser;
		if (user == null) {
			return;
		}
		// A user without a token never reaches the server: it is deleted locally, and
		// SwitchUserAction mode 1 then calls onLogout.
		String token = user.getToken();
		if (token == null) {
			saveUser(user, new SwitchUserAction(1, this));
			return;
		}
		this.view.showLoading();
		// With a token, the server logout runs and mode 0 hides loading. On success,
		// UserResultHandler deletes the user locally and its callback calls onLogout.
		SubscriptionBuilder firstCallBuilder = g.O0(App.getPrimaryService()
			.logout(g.B1(token)), new SwitchUserAction(0, this));
		firstCallBuilder.onError(new Function1<RetrofitException, Unit>() {
			@Override
			public Unit invoke(RetrofitException ex) {
				Intrinsics.e(ex, "ex");
				g.p1(view, ex, false, null, 6, null);
				return Unit.INSTANCE;
			}
		});
		j0.a.t.c_2 disposable = firstCallBuilder.subscribe(new UserResultHandler(user, this));
		// subscribe may return null, so g.h gets the disposable only when it is non-null.
		if (disposable != null) {
			g.h(disposable, this);
		}
	}

	@Override
	public void removeUser(User user) {
		Intrinsics.e(user, "user");
		// The null callback makes the delete block skip its final step.
		saveUser(user, null);
	}

	@Override
	public void followUser(final User user) {
		Intrinsics.e(user, "user");
		view.showLoading();
		AppApi api = App.getPrimaryService();
		// A null token sends null to getCurrentUser in place of the transformed token.
		String token = user.getToken();
		j0.a.d updateUserRequest = api
			.getCurrentUser(token != null ? g.B1(token) : null)
			.i(new j0.a.v.f() {
				@Override
				public Object apply(Object obj) {
					User newUser = (User) obj;
					Intrinsics.e(newUser, "newUser");
					User userApplyToken = newUser.applyToken(user);
					Context baseContext = view.getBaseContext();
					Intrinsics.e(baseContext, "context");
					if (UserDatabase.instance == null) {
						synchronized (Reflection.a(UserDatabase.class)) {
							h0.t.i.a builder = MediaSessionCompat.v(baseContext, UserDatabase.class, "users.db");
							builder.c();
							UserDatabase.instance = (UserDatabase) builder.b();
						}
					}
					UserDatabase db = UserDatabase.instance;
					Intrinsics.checkNotNull(db);
					UserDatabase_Impl impl = (UserDatabase_Impl) db;
					UserDao dao;
					if (impl.userDao != null) {
						dao = impl.userDao;
					} else {
						synchronized (impl) {
							if (impl.userDao == null) {
								impl.userDao = new UserDaoImpl(impl);
							}
							dao = impl.userDao;
						}
					}
					// The database keeps the fresh record with the stored token, and the same user
					// moves on to the view.
					dao.updateUser(newUser);
					// The mapped value is applyToken's result, and that is what showUser receives.
					// updateUser, above, received newUser.
					return userApplyToken;
				}
			});
		Intrinsics.d(updateUserRequest, "App.getPublicApi().touch\u2026).updateUser(newUser) } }");
		SubscriptionBuilder firstCallBuilder = g.O0(updateUserRequest, new Function0<Unit>() {
			@Override
			public Unit invoke() {
				SwitchUserPresenter switchUserPresenter = SwitchUserPresenter.this;
				switchUserPresenter.view.hideLoading();
				return Unit.INSTANCE;
			}
		});
		// Failures report the user passed in, not the one from the server.
		firstCallBuilder.onError(new Function1<RetrofitException, Unit>() {
			@Override
			public Unit invoke(RetrofitException ex) {
				Intrinsics.e(ex, "ex");
				view.onUserError(user, ex);
				return Unit.INSTANCE;
			}
		});
		j0.a.t.c_2 disposable = firstCallBuilder.subscribe(new Function1<User, Unit>() {
			@Override
			public Unit invoke(User loaded) {
				UserDetailView detailView = view;
				Intrinsics.d(loaded, "newUser");
				detailView.showUser(loaded);
				return Unit.INSTANCE;
			}
		});
		if (disposable != null) {
			g.h(disposable, this);
		}
	}
}
