/*
 * Abstract subclass of i carrying a public static, non-final PlaceholderDatabase slot.
 */
package live.arca.android.db.database;

import h0.t.i;

public abstract class PlaceholderDatabase extends i {
    public static PlaceholderDatabase instance;

}
