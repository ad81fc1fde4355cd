/*
 * Deletes the channelHistories row whose slug matches the given history, by handing it to the
 * DAO's deleteAdapter. Only the slug is bound, so the name and readAt of the history play no part
 * in the match.
 */
package app.dao;

import java.util.concurrent.Callable;

import live.arca.android.model.database.ChannelHistory;

public class ChannelHistoryDeleteCall implements Callable<Void> {
    public final ChannelHistoryDaoImpl dao;
    public final ChannelHistory history;

    public ChannelHistoryDeleteCall(ChannelHistoryDaoImpl dao, ChannelHistory history) {
        this.dao = dao;
        this.history = history;
    }

    public Void call() {
        dao.database.c();
        try {
            dao.deleteAdapter.e(history);
            dao.database.l();
            return null;
        } finally {
            dao.database.g();
        }
    }
}
