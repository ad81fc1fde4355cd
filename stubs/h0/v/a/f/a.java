// Stands for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (sqlite-framework 2.1): the app
// reads its delegate, the real android.database.sqlite.SQLiteDatabase, as field t.
package h0.v.a.f;

import android.database.sqlite.SQLiteDatabase;

public final class a implements h0.v.a.b {
    /** mDelegate */
    public final SQLiteDatabase t;

    public a(SQLiteDatabase t) {
        this.t = t;
    }
}
