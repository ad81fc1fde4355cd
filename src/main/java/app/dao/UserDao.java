package app.dao;

import java.util.List;

import live.arca.android.model.api.User;

/**
 * Access to stored users, keyed by username.
 */
public abstract class UserDao {
    public abstract j0.a.o<List<User>> observeUsers();

    public abstract void insertUser(User user);

    /**
     * Rewrites the stored row of the user's username; a user that is not stored stays so.
     */
    public abstract void updateUser(User user);

    // The same query under the name the account dialog uses.
    public final j0.a.o<List<User>> getAll() {
        return observeUsers();
    }
}
