/*
 * Abstract subclass of i with a public static, non-final ChannelPartialDatabase slot.
 */
package live.arca.android.db.database;

import h0.t.i;

public abstract class ChannelPartialDatabase extends i {
    public static ChannelPartialDatabase instance;

}
