/*
 * Inserts or replaces one PostReadLog through the DAO's adapter. The database's c is called first
 * and l only after the insert returns, and g runs in the finally block even when the insert
 * throws.
 */
package app.dao;

import java.util.concurrent.Callable;

import live.arca.android.model.database.PostReadLog;

public class PostReadLogInsertCallable implements Callable<Void> {
    public final PostReadLogDao dao;
    public final PostReadLog log;

    public PostReadLogInsertCallable(PostReadLogDao dao, PostReadLog log) {
        this.dao = dao;
        this.log = log;
    }

    @Override
    public Void call() throws Exception {
        dao.database.c();
        try {
            dao.insertionAdapterOfPostReadLog.e(log);
            dao.database.l();
            return null;
        } finally {
            dao.database.g();
        }
    }
}
