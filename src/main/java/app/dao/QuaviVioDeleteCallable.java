/*
 * Deletes one memo through the DAO's delete adapter, which matches on privateKey alone. The
 * database's c is called first and l after the delete returns, and g always runs in the finally
 * block.
 */
package app.dao;

import java.util.concurrent.Callable;

import live.arca.android.model.database.QuaviVio;

public class QuaviVioDeleteCallable implements Callable<Void> {
    public final QuaviVioDao2 dao;
    public final QuaviVio memo;


    public QuaviVioDeleteCallable(QuaviVioDao2 dao, QuaviVio memo) {
        this.dao = dao;
        this.memo = memo;
    }

    @Override
    public Void call() throws Exception {
        dao.database.c();
        try {
            dao.deletionAdapterOfQuaviVio.e(memo);
            dao.database.l();
            return null;
        } finally {
            dao.database.g();
        }
    }
}
