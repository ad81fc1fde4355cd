/*
 * Reads at most one channel partial from a query supplied by the caller. It takes only the
 * cursor's first row and maps its slug and name columns found by name.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.concurrent.Callable;

import live.arca.android.model.database.ChannelPartial;

public class ChannelPartialQuery implements Callable<ChannelPartial> {
    public final ChannelPartialDaoImpl dao;
    public final h0.t.k query;

    public ChannelPartialQuery(ChannelPartialDaoImpl dao, h0.t.k query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The garbage collector calls this, not call, so the query stays with this object for as long
     * as it lives.
     */
    public void finalize() {
        this.query.h();
    }

    public ChannelPartial call() {
        final Cursor cursor = h0.t.r.b.b(this.dao.database, this.query, false, null);
        try {
            final int cursorIndexOfSlug = MediaSessionCompat.C(cursor, "slug");
            final int cursorIndexOfName = MediaSessionCompat.C(cursor, "name");
            final ChannelPartial result;
            // An empty result gives null rather than throwing. Any rows after the first are
            // ignored.
            if(cursor.moveToFirst()) {
                final String slug;
                final String name;
                slug = cursor.getString(cursorIndexOfSlug);
                name = cursor.getString(cursorIndexOfName);
                result = new ChannelPartial(slug, name);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
