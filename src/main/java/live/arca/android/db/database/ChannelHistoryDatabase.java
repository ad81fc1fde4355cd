/*
 * Abstract subclass of i with one public static, non-final ChannelHistoryDatabase slot.
 */
package live.arca.android.db.database;

import h0.t.i;

public abstract class ChannelHistoryDatabase extends i {
    public static ChannelHistoryDatabase instance;

}
