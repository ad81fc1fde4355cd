/*
 * Deletes through the DAO's deleteByTextStatement, binding the given key as its first argument
 * before the statement runs.
 */
package app.dao;

import java.util.concurrent.Callable;

public class DeleteByKeyCall implements Callable<Void> {
    public final SearchHistoryDaoImpl database;
    public final String key;

    public DeleteByKeyCall(SearchHistoryDaoImpl database, String key) {
        this.database = database;
        this.key = key;
    }

    public Void call() {
        final h0.v.a.f.f stmt = database.deleteByTextStatement.a();
        // A null key is bound as SQL NULL instead of as a string.
        if (key == null) {
            stmt.t.bindNull(1);
        } else {
            stmt.t.bindString(1, key);
        }
        database.database.c();
        try {
            stmt.a();
            database.database.l();
            return null;
        } finally {
            database.database.g();
            // Given back in finally, after the database calls, whether or not running the
            // statement throws.
            database.deleteByTextStatement.c(stmt);
        }
    }
}
