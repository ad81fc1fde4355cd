/*
 * Holds the SQL for the channelHistories table: an upsert of slug, name and readAt, a delete by
 * slug, a clear of the whole table, and a query for the newest rows. The adapters and the clear
 * statement are public fields, so ChannelHistoryClearCall and ChannelHistoryDeleteCall can run
 * them against the same database field. observeHistory prepares its query once per call. It then
 * passes the table name and a Callable that reads the rows to h0.t.m.a.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import live.arca.android.model.database.ChannelHistory;

public final class ChannelHistoryDaoImpl extends ChannelHistoryDao {
    public final h0.t.i database;

    // The same database under the name the presenters use.
    public final h0.t.i db;

    public final h0.t.d<ChannelHistory> insertAdapter;

    public final h0.t.c_2<ChannelHistory> deleteAdapter;

    public final h0.t.o clearStatement;

    public ChannelHistoryDaoImpl(h0.t.i database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new h0.t.d<ChannelHistory>(database) {
            public String b() {
                // OR REPLACE makes SQLite replace an old row that conflicts with this one on a
                // unique column, instead of failing the insert.
                return "INSERT OR REPLACE INTO `channelHistories` (`slug`,`name`,`readAt`) VALUES (?,?,?)";
            }

            public void d(h0.v.a.f.f stmt, ChannelHistory value) {
                // A null slug or name is bound as SQL NULL. Slots 1 to 3 follow the column order
                // of the INSERT.
                if(value.getSlug() == null) {
                    stmt.t.bindNull(1);
                } else {
                    stmt.t.bindString(1, value.getSlug());
                }
                if(value.getName() == null) {
                    stmt.t.bindNull(2);
                } else {
                    stmt.t.bindString(2, value.getName());
                }
                // readAt has no null branch and is always bound as a number.
                stmt.t.bindLong(3, value.getReadAt());
            }
        };
        this.deleteAdapter = new h0.t.c_2<ChannelHistory>(database) {
            public String b() {
                return "DELETE FROM `channelHistories` WHERE `slug` = ?";
            }

            public void d(h0.v.a.f.f stmt, ChannelHistory value) {
                if(value.getSlug() == null) {
                    stmt.t.bindNull(1);
                } else {
                    stmt.t.bindString(1, value.getSlug());
                }
            }
        };
        this.clearStatement = new h0.t.o(database) {
            public String b() {
                // There is no WHERE clause, so every row of channelHistories is removed.
                return "DELETE FROM channelHistories";
            }
        };
    }

    @Override
    public j0.a.d<List<ChannelHistory>> observeHistory(int limit) {
        // Rows come newest first by readAt, and LIMIT keeps at most limit of them. With 8 stored
        // rows and limit 5, the 5 largest readAt values come back. In SQLite a negative limit sets
        // no upper bound.
        final h0.t.k _statement = h0.t.k.d("SELECT * FROM channelHistories ORDER BY readAt DESC LIMIT ?", 1);
        int _argIndex = 1;
        _statement.e(_argIndex, limit);
        return h0.t.m.a(database, false, new String[] {"channelHistories"}, new Callable<List<ChannelHistory>>() {
            // The garbage collector runs finalize, not the end of call, so this Callable keeps
            // _statement for every read it makes.
            public void finalize() {
                _statement.h();
            }

            public List<ChannelHistory> call() {
                final Cursor _cursor = h0.t.r.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSlug = MediaSessionCompat.C(_cursor, "slug");
                    final int _cursorIndexOfName = MediaSessionCompat.C(_cursor, "name");
                    final int _cursorIndexOfReadAt = MediaSessionCompat.C(_cursor, "readAt");
                    // Sized from the cursor's row count. An empty result gives an empty list,
                    // never null.
                    final List<ChannelHistory> _result = new ArrayList<ChannelHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChannelHistory _item;
                        final String _tmpSlug;
                        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final long _tmpReadAt;
                        _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt);
                        _item = new ChannelHistory(_tmpSlug,_tmpName,_tmpReadAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is released even when reading a column
                    // throws.
                    _cursor.close();
                }
            }
        });
    }
}
