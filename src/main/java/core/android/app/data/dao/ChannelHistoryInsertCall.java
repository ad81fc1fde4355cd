package core.android.app.data.dao;

import java.util.concurrent.Callable;

import app.dao.ChannelHistoryDaoImpl;

import live.arca.android.model.database.ChannelHistory;

/**
 * Stores one channel history entry in its own transaction; an entry with the same slug is replaced.
 */
public class ChannelHistoryInsertCall implements Callable<Void> {
    public final ChannelHistoryDaoImpl dao;
    public final ChannelHistory history;

    public ChannelHistoryInsertCall(ChannelHistoryDaoImpl dao, ChannelHistory history) {
        this.dao = dao;
        this.history = history;
    }

    public Void call() {
        dao.database.c();
        try {
            dao.insertAdapter.e(history);
            // Only marking success before the finally block commits; if the insert throws, the
            // transaction ends without commit.
            dao.database.l();
            return null;
        } finally {
            dao.database.g();
        }
    }
}
