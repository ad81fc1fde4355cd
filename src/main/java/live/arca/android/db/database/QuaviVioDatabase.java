/*
 * Abstract subclass of i with a public static field typed as itself.
 */
package live.arca.android.db.database;

import h0.t.i;

public abstract class QuaviVioDatabase extends i {
    public static QuaviVioDatabase instance;
}
