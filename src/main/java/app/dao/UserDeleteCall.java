/*
 * Deletes the users row whose username equals the given user's, through the DAO's deleteAdapter.
 * The user's other fields are not compared.
 */
package app.dao;

import java.util.concurrent.Callable;

import live.arca.android.model.api.User;

public class UserDeleteCall implements Callable<Void> {
    public final UserDaoImpl dao;
    public final User user;

    public UserDeleteCall(UserDaoImpl dao, User user) {
        this.dao = dao;
        this.user = user;
    }

    public Void call() {
        dao.database.c();
        try {
            dao.deleteAdapter.e(user);
            dao.database.l();
            return null;
        } finally {
            dao.database.g();
        }
    }
}
