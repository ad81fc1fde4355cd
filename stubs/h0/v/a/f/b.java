// Stands for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (sqlite-framework 2.1): a real
// android.database.sqlite.SQLiteOpenHelper whose hooks go to the SupportSQLiteOpenHelper.Callback.
// It inherits c_2's nested a/b/c, so the FrameworkSQLiteDatabase is written h0.v.a.f.a here.
package h0.v.a.f;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import h0.v.a.c_2;

public final class b implements c_2 {
    private final OpenHelper helper;

    public b(Context context, String name, c_2.a callback) {
        this.helper = new OpenHelper(context, name, callback);
    }

    @Override
    public h0.v.a.b getWritableDatabase() {
        return helper.wrap(helper.getWritableDatabase());
    }

    static final class OpenHelper extends SQLiteOpenHelper {
        private final c_2.a callback;
        private h0.v.a.f.a wrapped;

        OpenHelper(Context context, String name, c_2.a callback) {
            // No error handler is passed, so corruption never reaches the callback's onCorruption
            // as it does in androidx.
            super(context, name, null, callback.version);
            this.callback = callback;
        }

        /** One FrameworkSQLiteDatabase per open SQLiteDatabase. */
        synchronized h0.v.a.f.a wrap(SQLiteDatabase db) {
            if (wrapped == null || wrapped.t != db) {
                wrapped = new h0.v.a.f.a(db);
            }
            return wrapped;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
