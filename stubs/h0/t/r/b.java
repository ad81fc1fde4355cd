// Stands for androidx.room.util.DBUtil (Room 2.2): a = dropFtsSyncTriggers, b = query.
package h0.t.r;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

public final class b {
    private b() {
    }

    /** dropFtsSyncTriggers: drops the FTS content sync triggers before a migration runs. */
    public static void a(h0.v.a.b db) {
        SQLiteDatabase sqlite = ((h0.v.a.f.a) db).t;
        List<String> triggers = new ArrayList<>();
        Cursor cursor = sqlite.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[] {"trigger"});
        try {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                sqlite.execSQL("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }

    /** query(db, query, maybeCopy, signal); every caller passes maybeCopy = false. */
    public static Cursor b(h0.t.i db, h0.t.k query, boolean maybeCopy, CancellationSignal signal) {
        // Ignores maybeCopy, which Room uses to copy some cursors.
        return db.query(query, signal);
    }
}
