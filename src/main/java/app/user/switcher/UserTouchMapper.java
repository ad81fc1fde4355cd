/*
 * Maps the server's copy of the current user inside the UserListHandler request. It gets the
 * users.db database and its DAO lazily, in the same way SwitchUserPresenter does.
 */
package app.user.switcher;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.dao.UserDao;
import app.dao.UserDaoImpl;

import l0.o.c.Intrinsics;
import l0.o.c.Reflection;

import live.arca.android.db.database.UserDatabase;
import live.arca.android.db.database.UserDatabase_Impl;
import live.arca.android.model.api.User;

/**
 * Puts the stored token on the server's user, updates the database with that record, and returns
 * it downstream.
 */
public final class UserTouchMapper<T, R> implements j0.a.v.f {
	public final SwitchUserPresenter presenter;
	public final User user;

	@Override
	public Object apply(Object obj) {
		User newUser = (User)obj;
		Intrinsics.e(newUser, "newUser");
		User userApplyToken = newUser.applyToken(user);
		// The view's base context is used only when the database must first be built.
		Context baseContext = presenter.view.getBaseContext();
		Intrinsics.e(baseContext, "context");
		// The database is built only when no instance exists yet.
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
			// The null check is repeated under the lock on impl, so only one UserDaoImpl gets
			// stored.
			synchronized (impl) {
				if (impl.userDao == null) {
					impl.userDao = new UserDaoImpl(impl);
				}
				dao = impl.userDao;
			}
		}
		// The database gets newUser, while the caller gets applyToken's result.
		dao.updateUser(newUser);
		return userApplyToken;
	}

	public UserTouchMapper(SwitchUserPresenter switchUserPresenter, User user) {
		presenter = switchUserPresenter;
		this.user = user;
	}
}
