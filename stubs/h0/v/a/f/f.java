// Stands for androidx.sqlite.db.framework.FrameworkSQLiteStatement (sqlite-framework 2.1): the app
// binds through its delegate, the real SQLiteStatement, as field t. Every execution tells the
// owning Room database that its tables were written.
package h0.v.a.f;

import android.database.sqlite.SQLiteStatement;

public final class f {
    /** mDelegate */
    public final SQLiteStatement t;

    private final h0.t.i database;

    public f(SQLiteStatement t, h0.t.i database) {
        this.t = t;
        this.database = database;
    }

    /** executeUpdateDelete: runs the UPDATE/DELETE and returns the number of rows it changed. */
    public int a() {
        int changed = t.executeUpdateDelete();
        // The real FrameworkSQLiteStatement only delegates; this write notice exists only in the
        // stub.
        database.onWrite();
        return changed;
    }

    /** executeInsert: runs the INSERT and returns the new row id (-1 when nothing was inserted). */
    public long executeInsert() {
        long rowId = t.executeInsert();
        database.onWrite();
        return rowId;
    }
}
