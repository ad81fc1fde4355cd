package app.client.android.db.dao;

import app.dao.QuaviVioDao2;

/**
 * The memo DAO as the article header creates it; it is a QuaviVioDao2.
 */
public final class UserMemoDao_Impl extends QuaviVioDao2 {
    public UserMemoDao_Impl(final h0.t.i database) {
        // All behaviour comes from QuaviVioDao2, built on the given database.
        super(database);
    }
}
