/*
 * Runs the DAO's deleteAllStatement with no arguments bound, between the database's surrounding
 * calls. The statement is given back in finally even when running it fails.
 */
package app.dao;

import java.util.concurrent.Callable;

public class StatementRunCall implements Callable<Void> {
    public final SearchHistoryDaoImpl database;

    public StatementRunCall(SearchHistoryDaoImpl database) {
        this.database = database;
    }

    public Void call() {
        final h0.v.a.f.f stmt = database.deleteAllStatement.a();
        database.database.c();
        try {
            stmt.a();
            database.database.l();
            return null;
        } finally {
            database.database.g();
            database.deleteAllStatement.c(stmt);
        }
    }
}
