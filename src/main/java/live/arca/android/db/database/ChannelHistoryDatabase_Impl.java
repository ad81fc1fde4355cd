/*
 * Supplies the channelHistories table to the SQLite open path, following the same flow as the
 * other stores here. f wraps an anonymous j.a object and two fixed strings in j and passes it,
 * together with the configuration's context and file name, to the factory in configuration.a. In
 * the anonymous object, a creates the table keyed on slug with one index on readAt and writes its
 * identity string to room_master_table, and b drops the table. d stores the database in a_5 before
 * calling i, and g checks the live table against descriptors written in code. e names
 * channelHistories as the only table.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.ChannelHistoryDao;

import h0.t.g;
import h0.t.j;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ChannelHistoryDatabase_Impl extends ChannelHistoryDatabase {
    /**
     * Volatile for cross-thread visibility; this class never assigns it.
     */
    public volatile ChannelHistoryDao channelHistoryDao;

    @Override
    public h0.v.a.c_2 f(h0.t.a configuration) {
        // The first string after the callback object matches the literal that a inserts into
        // room_master_table, so keep the two equal.
        j _openHelper = new j(configuration, new j.a(1) {
            // slug is TEXT NOT NULL and the primary key, so each slug fills at most one row; the
            // readAt index is not UNIQUE, so rows may share a readAt value.
            @Override
            public void a(h0.v.a.b _db) {
                ((h0.v.a.f.a) _db).t.execSQL("CREATE TABLE IF NOT EXISTS `channelHistories` (`slug` TEXT NOT NULL, `name` TEXT NOT NULL, `readAt` INTEGER NOT NULL, PRIMARY KEY(`slug`))");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE INDEX IF NOT EXISTS `index_channelHistories_readAt` ON `channelHistories` (`readAt`)");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((h0.v.a.f.a) _db).t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b344107980fc6d54a2ae3c2133f3a1b1')");
            }

            // Removes only channelHistories; the loop afterwards just tests the entries of h for
            // null.
            @Override
            public void b(h0.v.a.b _db) {
                ((h0.v.a.f.a) _db).t.execSQL("DROP TABLE IF EXISTS `channelHistories`");
                if (ChannelHistoryDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = ChannelHistoryDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        // a null callback is an error
                        if (ChannelHistoryDatabase_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void c(h0.v.a.b _db) {
                if (ChannelHistoryDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = ChannelHistoryDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        if (ChannelHistoryDatabase_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            // a_5 is set before i(_db) runs.
            @Override
            public void d(h0.v.a.b _db) {
                ChannelHistoryDatabase_Impl.this.a_5 = _db;
                ChannelHistoryDatabase_Impl.this.i(_db);
                if (ChannelHistoryDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = ChannelHistoryDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        if (ChannelHistoryDatabase_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void e(h0.v.a.b _db) {
            }

            @Override
            public void f(h0.v.a.b _db) {
                h0.t.r.b.a(_db);
            }

            // Three columns, all true in the non-null slot to match the three NOT NULL clauses;
            // only slug carries 1 in the next slot, being the PRIMARY KEY. The expected set has
            // one non-unique index on readAt and no foreign keys.
            @Override
            public j.b g(h0.v.a.b _db) {
                final HashMap<String, h0.t.r.d.a> _columnsChannelHistory = new HashMap<String, h0.t.r.d.a>(3);
                _columnsChannelHistory.put("slug", new h0.t.r.d.a("slug", "TEXT", true, 1, null, 1));
                _columnsChannelHistory.put("name", new h0.t.r.d.a("name", "TEXT", true, 0, null, 1));
                _columnsChannelHistory.put("readAt", new h0.t.r.d.a("readAt", "INTEGER", true, 0, null, 1));
                final HashSet<h0.t.r.d.b> _foreignKeysChannelHistory = new HashSet<h0.t.r.d.b>(0);
                final HashSet<h0.t.r.d.d_2> _indicesChannelHistory = new HashSet<h0.t.r.d.d_2>(1);
                _indicesChannelHistory.add(new h0.t.r.d.d_2("index_channelHistories_readAt", false, Arrays.asList("readAt")));
                final h0.t.r.d _infoChannelHistory = new h0.t.r.d("channelHistories", _columnsChannelHistory, _foreignKeysChannelHistory, _indicesChannelHistory);
                final h0.t.r.d _existingChannelHistory = h0.t.r.d.a(_db, "channelHistories");
                // If the built description and the one read from _db differ, g returns false and
                // prints both.
                if (!_infoChannelHistory.equals(_existingChannelHistory)) {
                    return new j.b(false, "channelHistories(live.arca.android.model.database.ChannelHistory).\n"
                            + " Expected:\n" + _infoChannelHistory + "\n"
                            + " Found:\n" + _existingChannelHistory);
                }
                return new j.b(true, null);
            }
        }, "b344107980fc6d54a2ae3c2133f3a1b1", "3827e87f73ffb090ddbd17de93b0167b");
        Context context = configuration.b;
        String name = configuration.c;
        // Only context is checked; a null name still reaches c_2.b.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final h0.v.a.c_2.b _sqliteConfig = new h0.v.a.c_2.b(context, name, _openHelper);
        final h0.v.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    /**
     * No shadow tables or views are given, and channelHistories is the only table passed to g.
     */
    @Override
    public g e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g(this, _shadowTablesMap, _viewTables, "channelHistories");
    }
}
