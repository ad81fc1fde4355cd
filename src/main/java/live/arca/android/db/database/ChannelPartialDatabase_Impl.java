/*
 * Supplies the channel_partials table, made of two NOT NULL text columns keyed on slug, to the
 * SQLite open path. f builds j from an anonymous j.a object and two fixed strings, checks that the
 * configuration has a context, and lets configuration.a build the helper from the context, the
 * file name and j. In the anonymous object, a creates the table and records its identity string in
 * room_master_table, and b drops the table. d keeps the database in a_5 before calling i, and g
 * compares the live table with descriptors coded here. e names channel_partials as the only table.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.ChannelPartialDao;

import h0.t.g;
import h0.t.j;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ChannelPartialDatabase_Impl extends ChannelPartialDatabase {
    /**
     * Volatile; this class never assigns it.
     */
    public volatile ChannelPartialDao channelPartialDao;

    @Override
    public h0.v.a.c_2 f(h0.t.a configuration) {
        // The first string argument after the callback object is the same literal that a stores in
        // room_master_table.
        j _openHelper = new j(configuration, new j.a(1) {
            // Creates no index beyond the PRIMARY KEY on slug, which is why the index set in g is
            // empty.
            @Override
            public void a(h0.v.a.b _db) {
                ((h0.v.a.f.a) _db).t.execSQL("CREATE TABLE IF NOT EXISTS `channel_partials` (`slug` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`slug`))");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((h0.v.a.f.a) _db).t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9084df5255089d102b72370e0be710de')");
            }

            // Only channel_partials is dropped, so room_master_table keeps its row.
            @Override
            public void b(h0.v.a.b _db) {
                ((h0.v.a.f.a) _db).t.execSQL("DROP TABLE IF EXISTS `channel_partials`");
                if (ChannelPartialDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = ChannelPartialDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        // a null callback is an error
                        if (ChannelPartialDatabase_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void c(h0.v.a.b _db) {
                if (ChannelPartialDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = ChannelPartialDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        if (ChannelPartialDatabase_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            // Assigns a_5 first, so it holds _db when i(_db) is called.
            @Override
            public void d(h0.v.a.b _db) {
                ChannelPartialDatabase_Impl.this.a_5 = _db;
                ChannelPartialDatabase_Impl.this.i(_db);
                if (ChannelPartialDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = ChannelPartialDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        if (ChannelPartialDatabase_Impl.this.h.get(_i) == null) {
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

            // The expected shape has slug and name, both true for non-null, with slug alone
            // carrying 1 as the PRIMARY KEY column. The index and foreign-key sets are both empty
            // because a declares neither.
            @Override
            public j.b g(h0.v.a.b _db) {
                final HashMap<String, h0.t.r.d.a> _columnsChannelPartial = new HashMap<String, h0.t.r.d.a>(2);
                _columnsChannelPartial.put("slug", new h0.t.r.d.a("slug", "TEXT", true, 1, null, 1));
                _columnsChannelPartial.put("name", new h0.t.r.d.a("name", "TEXT", true, 0, null, 1));
                final HashSet<h0.t.r.d.b> _foreignKeysChannelPartial = new HashSet<h0.t.r.d.b>(0);
                final HashSet<h0.t.r.d.d_2> _indicesChannelPartial = new HashSet<h0.t.r.d.d_2>(0);
                final h0.t.r.d _infoChannelPartial = new h0.t.r.d("channel_partials", _columnsChannelPartial, _foreignKeysChannelPartial, _indicesChannelPartial);
                final h0.t.r.d _existingChannelPartial = h0.t.r.d.a(_db, "channel_partials");
                // On a mismatch g returns false, with the expected description printed before the
                // one found.
                if (!_infoChannelPartial.equals(_existingChannelPartial)) {
                    return new j.b(false, "channel_partials(live.arca.android.model.database.ChannelPartial).\n"
                            + " Expected:\n" + _infoChannelPartial + "\n"
                            + " Found:\n" + _existingChannelPartial);
                }
                return new j.b(true, null);
            }
        }, "9084df5255089d102b72370e0be710de", "4ec989cce970fc31b9c499cbee965b7e");
        Context context = configuration.b;
        String name = configuration.c;
        // Fails fast on a missing context; name is not checked.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final h0.v.a.c_2.b _sqliteConfig = new h0.v.a.c_2.b(context, name, _openHelper);
        final h0.v.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Empty maps for shadow tables and views, with channel_partials as the single table.
     */
    @Override
    public g e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g(this, _shadowTablesMap, _viewTables, "channel_partials");
    }
}
