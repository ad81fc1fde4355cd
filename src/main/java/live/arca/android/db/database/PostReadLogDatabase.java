/*
 * Abstract subclass of i exposing one public static instance field.
 */
package live.arca.android.db.database;

import h0.t.i;

public abstract class PostReadLogDatabase extends i {
    public static PostReadLogDatabase instance;
}
