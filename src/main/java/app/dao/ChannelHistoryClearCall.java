/*
 * Empties channelHistories by running the DAO's clearStatement, whose SQL has no placeholders, so
 * nothing is bound before it runs.
 */
package app.dao;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class ChannelHistoryClearCall implements Callable<Void> {
    public final ChannelHistoryDaoImpl dao;

    public ChannelHistoryClearCall(ChannelHistoryDaoImpl dao) {
        this.dao = dao;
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
            // The statement is returned in finally, so it goes back even when running the delete
            // throws.
            dao.clearStatement.c(stmt);
        }
    }
}
