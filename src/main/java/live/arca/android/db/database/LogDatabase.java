/*
 * Abstract subclass of i exposing one public static, non-final LogDatabase slot.
 */
package live.arca.android.db.database;

import h0.t.i;

public abstract class LogDatabase extends i {
    public static LogDatabase instance;

}
