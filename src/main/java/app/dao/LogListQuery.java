/*
 * Turns every row of a query supplied by the caller into a Log. It reads the privateKey, text and
 * createdAt columns by name and keeps the cursor's row order.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import live.arca.android.model.debug.Log;

public class LogListQuery implements Callable<List<Log>> {
    public final LogDaoImpl dao;
    public final h0.t.k query;

    public LogListQuery(LogDaoImpl dao, h0.t.k query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Runs only when the garbage collector reclaims this object, so repeated calls pass the same
     * query each time.
     */
    public void finalize() {
        this.query.h();
    }

    public List<Log> call() {
        final Cursor cursor = h0.t.r.b.b(this.dao.database, this.query, false, null);
        try {
            final int cursorIndexOfPrivateKey = MediaSessionCompat.C(cursor, "privateKey");
            final int cursorIndexOfText = MediaSessionCompat.C(cursor, "text");
            final int cursorIndexOfCreatedAt = MediaSessionCompat.C(cursor, "createdAt");
            final List<Log> result;
            // Sized from the cursor's row count. A query with no rows gives an empty list, never
            // null.
            result = new ArrayList<Log>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Log item;
                final String text;
                text = cursor.getString(cursorIndexOfText);
                final long createdAt;
                createdAt = cursor.getLong(cursorIndexOfCreatedAt);
                // The constructor takes only text and createdAt. The key is set just after, so a
                // row with privateKey 7 yields a Log that gets setPrivateKey(7) before it is
                // added.
                item = new Log(text, createdAt);
                item.setPrivateKey(cursor.getLong(cursorIndexOfPrivateKey));
                result.add(item);
            }
            return result;
        } finally {
            // Closed in finally, so the cursor is released even when reading a row throws.
            cursor.close();
        }
    }
}
