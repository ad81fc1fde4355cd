package app.dao;

import java.util.List;

import live.arca.android.model.database.ChannelHistory;

/**
 * Read access to the channel history table.
 */
public abstract class ChannelHistoryDao {
    public abstract j0.a.d<List<ChannelHistory>> observeHistory(int limit);

    // The same stream under the names the channel screens call it by.
    public final j0.a.d<List<ChannelHistory>> fetchRecentHistory(int limit) {
        return observeHistory(limit);
    }

    public final j0.a.d<List<ChannelHistory>> getRecent(int limit) {
        return observeHistory(limit);
    }
}
