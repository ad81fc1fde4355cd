/*
 * Collects the first column of every row of a query supplied by the caller into a list of strings,
 * in cursor order.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StringListQuery implements Callable<List<String>> {
    public final BookmarkDaoImpl dao;
    public final h0.t.k query;

    public StringListQuery(BookmarkDaoImpl dao, h0.t.k query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The garbage collector calls this, not call, so the query is kept across calls.
     */
    @Override
    public void finalize() {
        this.query.h();
    }

    public List<String> call() {
        final Cursor cursor = h0.t.r.b.b(this.dao.database, this.query, false, null);
        try {
            final ArrayList result;
            result = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                String _item;
                // Column 0 is read by position, not by name, so the query must put the wanted
                // value first. A query with no rows gives an empty list.
                _item = cursor.getString(0);
                result.add(_item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
