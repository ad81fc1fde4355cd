/*
 * Inserts or replaces one memo through the DAO's insert adapter. The database's c is called first
 * and l after the insert returns, and g always runs in the finally block.
 */
package app.dao;

import java.util.concurrent.Callable;

import live.arca.android.model.database.QuaviVio;

public class QuaviVioInsertCallable implements Callable<Void>{
    public final QuaviVioDao2 dao;
    public final QuaviVio memo;


    public QuaviVioInsertCallable(QuaviVioDao2 dao, QuaviVio memo) {
        this.dao = dao;
        this.memo = memo;
    }

    @Override
    public Void call() throws Exception {
        dao.database.c();
        try {
            dao.insertionAdapterOfQuaviVio.e(memo);
            dao.database.l();
            return null;
        } finally {
            dao.database.g();
        }
    }
}
