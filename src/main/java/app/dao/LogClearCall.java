/*
 * Empties the logs table by running the DAO's clearStatement, which binds nothing.
 */
package app.dao;

import java.util.concurrent.Callable;

public class LogClearCall implements Callable<Void> {
    public final LogDaoImpl dao;

    public LogClearCall(LogDaoImpl logDao) {
		this.dao = logDao;
	}

	public Void call() {
        final h0.v.a.f.f stmt = dao.clearStatement.a();
        dao.database.c();
        try {
            stmt.a();
            dao.database.l();
            return null;
        } finally {
            dao.database.g();
            // Given back in finally even when the delete throws.
            dao.clearStatement.c(stmt);
        }
    }
}
