package app.dao;

import java.util.concurrent.Callable;

import live.arca.android.model.debug.Log;

/**
 * Adds one row to the logs table in one transaction.
 */
public class LogInsertCall implements Callable<Void> {
    public final LogDaoImpl dao;
    public final Log log;

    public LogInsertCall(LogDaoImpl logDao, Log log) {
        this.dao = logDao;
        this.log = log;
    }

    public Void call() {
        // The insert runs between c() and l(), and g() follows in finally.
        dao.database.c();
        try {
            dao.insertAdapter.e(log);
            dao.database.l();
            // Callable<Void> has no value to return, so the result is always null.
            return null;
        } finally {
            // This is in finally, so it runs whether the insert returns or throws.
            dao.database.g();
        }
    }
}
