/*
 * Abstract subclass of i that offers a static instance field for reuse.
 */
package live.arca.android.db.database;

import h0.t.i;

public abstract class SearchHistoryDatabase extends i {
    public static SearchHistoryDatabase instance;
}
