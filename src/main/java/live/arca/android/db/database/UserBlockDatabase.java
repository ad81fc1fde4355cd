/*
 * Abstract subclass of i with a single public static instance field.
 */
package live.arca.android.db.database;

import h0.t.i;

public abstract class UserBlockDatabase extends i {
    public static UserBlockDatabase instance;
}
