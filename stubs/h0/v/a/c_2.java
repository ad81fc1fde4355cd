// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper (sqlite 2.1) with its nested Callback (a),
// Configuration (b) and Factory (c). Inside this file the simple name b is the Configuration, so the
// database type is written h0.v.a.b.
package h0.v.a;

import android.content.Context;

public interface c_2 {
    /** getWritableDatabase: opens (creating or migrating first) and returns the database. */
    h0.v.a.b getWritableDatabase();

    /** SupportSQLiteOpenHelper.Callback: the schema version and the open/create/upgrade hooks. */
    abstract class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(h0.v.a.b db);

        public abstract void onUpgrade(h0.v.a.b db, int oldVersion, int newVersion);

        /**
         * Abstract here; Room's base Callback throws SQLiteException on a downgrade unless
         * overridden.
         */
        public abstract void onDowngrade(h0.v.a.b db, int oldVersion, int newVersion);

        public abstract void onOpen(h0.v.a.b db);
    }

    /** SupportSQLiteOpenHelper.Configuration: where the file lives, its name and the callback. */
    final class b {
        public final Context context;
        public final String name;
        public final a callback;

        public b(Context context, String name, a callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** SupportSQLiteOpenHelper.Factory */
    interface c {
        c_2 a(b configuration);
    }
}
