/*
 * Maps each row of a query supplied by the caller into a SearchHistory holding text, createdAt and
 * privateKey, in the cursor's row order. The columns are found by name, so their position in the
 * query does not matter.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import live.arca.android.model.database.SearchHistory;

public class SearchHistoryQuery implements Callable<List<SearchHistory>> {
    public final SearchHistoryDaoImpl database;
    public final h0.t.k query;

    public SearchHistoryQuery(SearchHistoryDaoImpl database, h0.t.k query) {
        this.database = database;
        this.query = query;
    }

    /**
     * The garbage collector calls this, not call, so the same query serves every call while this
     * object lives.
     */
    @Override
    public void finalize() {
        this.query.h();
    }

    public List<SearchHistory> call() {
        final Cursor cursor = h0.t.r.b.b(database.database, this.query, false, null);
        try {
            final int cursorIndexOfPrivateKey = MediaSessionCompat.C(cursor, "privateKey");
            final int cursorIndexOfText = MediaSessionCompat.C(cursor, "text");
            final int cursorIndexOfCreatedAt = MediaSessionCompat.C(cursor, "createdAt");
            final List<SearchHistory> result;
            // Sized from the cursor's row count. No rows gives an empty list rather than null.
            result = new ArrayList<SearchHistory>(cursor.getCount());
            while (cursor.moveToNext()) {
                SearchHistory item;
                final String tempText;
                tempText = cursor.getString(cursorIndexOfText);
                final long tempCreatedAt;
                tempCreatedAt = cursor.getLong(cursorIndexOfCreatedAt);
                // The constructor takes text and createdAt only. A row with privateKey 3 therefore
                // gets setPrivateKey(3) right after construction, before it is added.
                item = new SearchHistory(tempText, tempCreatedAt);
                item.setPrivateKey(cursor.getLong(cursorIndexOfPrivateKey));
                result.add(item);
            }
            return result;
        } finally {
            // Closed in finally so the cursor is released even when mapping a row throws.
            cursor.close();
        }
    }
}
