/*
 * A stream mapping step that writes a logged-in User to the local Room database and passes the
 * same User on. It takes its Context from the presenter's view. It builds the shared UserDatabase,
 * named users.db, on first use, creates the user DAO on first use, and then inserts the user.
 */
package app.login;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.room.RoomDatabase;

import app.dao.UserDao;
import app.dao.UserDaoImpl;

import io.reactivex.functions.Function;

import l0.o.c.Intrinsics;
import l0.o.c.Reflection;

import live.arca.android.db.database.UserDatabase;
import live.arca.android.db.database.UserDatabase_Impl;
import live.arca.android.model.api.User;

public final class UserSaveMapper<T, R> implements Function
{
    public final UserPresenter presenter;

    public UserSaveMapper(UserPresenter userPresenter)
    {
        this.presenter = userPresenter;
    }

    @Override
    public Object apply(Object obj)
    {
        User user = (User) obj;
        Intrinsics.e(user, "user");

        Context baseContext = this.presenter.view.getBaseContext();
        Intrinsics.e(baseContext, "context");

        // The database is built only while the shared instance is still null; later calls reuse
        // it.
        if (UserDatabase.instance == null)
        {
            synchronized (Reflection.a(UserDatabase.class))
            {
                RoomDatabase.Builder builder = MediaSessionCompat.v(baseContext, UserDatabase.class, "users.db");
                builder.c();
                UserDatabase.instance = (UserDatabase) builder.b();
            }
        }

        UserDatabase database = UserDatabase.instance;
        Intrinsics.checkNotNull(database);

        // The cast assumes the instance is a UserDatabase_Impl; any other subclass throws
        // ClassCastException here.
        UserDatabase_Impl databaseImpl = (UserDatabase_Impl) database;
        UserDao userDao;

        if (databaseImpl.userDao != null)
        {
            userDao = databaseImpl.userDao;
        }
        else
        {
            synchronized (databaseImpl)
            {
                // The DAO is checked again under the database lock, so two threads arriving
                // together create only one UserDaoImpl.
                if (databaseImpl.userDao == null)
                {
                    databaseImpl.userDao = new UserDaoImpl(databaseImpl);
                }
                userDao = databaseImpl.userDao;
            }
        }

        userDao.insertUser(user);
        // Returning the input lets later steps keep working with the saved User.
        return user;
    }
}
