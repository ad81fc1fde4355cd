package app.dao;

import java.util.List;

import live.arca.android.model.api.User;

/**
 * Access to stored users, keyed by username.
 */
public abstract class UserDao {
    public abstract j0.a.o<List<User>> observeUsers();

    public abstract void insertUser(User user);
}
