package app.dao;

import java.util.List;

import live.arca.android.model.database.ChannelHistory;

/**
 * Read access to the channel history table.
 */
public abstract class ChannelHistoryDao {
    public abstract j0.a.d<List<ChannelHistory>> observeHistory(int limit);
}
