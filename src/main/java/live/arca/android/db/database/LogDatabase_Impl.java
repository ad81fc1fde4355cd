/*
 * Supplies the logs table to the SQLite open path. f puts an anonymous j.a object and two fixed
 * strings into j, requires a context from the configuration, and has configuration.a build the
 * helper from the context, the file name and j. In the anonymous object, a creates logs with an
 * AUTOINCREMENT key and records its identity string in room_master_table, and b drops logs. d
 * keeps the database in a_5 before calling i, and g checks the live table against descriptors
 * coded here. e names logs as the only table.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.LogDao;

import h0.t.g;
import h0.t.j;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LogDatabase_Impl extends LogDatabase {
    /**
     * Volatile; no code in this class assigns it.
     */
    public volatile LogDao logDao;

    @Override
    public h0.v.a.c_2 f(h0.t.a configuration) {
        // The first string after the callback object equals the literal that a inserts into
        // room_master_table.
        j _openHelper = new j(configuration, new j.a(1) {
            // privateKey is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite does not reuse an id
            // handed out before: after rows 1, 2 and 3 are inserted and 3 is deleted, the next
            // insert gets 4, not 3. text and createdAt are both NOT NULL.
            @Override
            public void a(h0.v.a.b _db) {
                ((h0.v.a.f.a) _db).t.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`privateKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((h0.v.a.f.a) _db).t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2ef3161e82f0f51ceb4377389c803fc')");
            }

            // Only logs is dropped; the loop after it tests the entries of h for null and calls
            // none of them.
            @Override
            public void b(h0.v.a.b _db) {
                ((h0.v.a.f.a) _db).t.execSQL("DROP TABLE IF EXISTS `logs`");
                if (LogDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = LogDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        // a null callback is an error
                        if (LogDatabase_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void c(h0.v.a.b _db) {
                if (LogDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = LogDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        if (LogDatabase_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            // a_5 holds _db before i(_db) is called.
            @Override
            public void d(h0.v.a.b _db) {
                LogDatabase_Impl.this.a_5 = _db;
                LogDatabase_Impl.this.i(_db);
                if (LogDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = LogDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        if (LogDatabase_Impl.this.h.get(_i) == null) {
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

            // privateKey carries 1 as the PRIMARY KEY column, and all three columns are true for
            // non-null, matching a. No indexes or foreign keys are expected, because a creates
            // none.
            @Override
            public j.b g(h0.v.a.b _db) {
                final HashMap<String, h0.t.r.d.a> _columnsLog = new HashMap<String, h0.t.r.d.a>(3);
                _columnsLog.put("privateKey", new h0.t.r.d.a("privateKey", "INTEGER", true, 1, null, 1));
                _columnsLog.put("text", new h0.t.r.d.a("text", "TEXT", true, 0, null, 1));
                _columnsLog.put("createdAt", new h0.t.r.d.a("createdAt", "INTEGER", true, 0, null, 1));
                final HashSet<h0.t.r.d.b> _foreignKeysLog = new HashSet<h0.t.r.d.b>(0);
                final HashSet<h0.t.r.d.d_2> _indicesLog = new HashSet<h0.t.r.d.d_2>(0);
                final h0.t.r.d _infoLog = new h0.t.r.d("logs", _columnsLog, _foreignKeysLog, _indicesLog);
                final h0.t.r.d _existingLog = h0.t.r.d.a(_db, "logs");
                if (!_infoLog.equals(_existingLog)) {
                    // On a mismatch the message names the table and class, then gives the expected
                    // and found descriptions.
                    return new j.b(false, "logs(live.arca.android.model.debug.Log).\n"
                            + " Expected:\n" + _infoLog + "\n"
                            + " Found:\n" + _existingLog);
                }
                return new j.b(true, null);
            }
        }, "d2ef3161e82f0f51ceb4377389c803fc", "5dd2c5212cf1ecfd5c32688a1b3f0e57");
        Context context = configuration.b;
        String name = configuration.c;
        // Only context is checked; name is passed on as given.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final h0.v.a.c_2.b _sqliteConfig = new h0.v.a.c_2.b(context, name, _openHelper);
        final h0.v.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    /**
     * No shadow tables or views are given, and logs is the only table passed to g.
     */
    @Override
    public g e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g(this, _shadowTablesMap, _viewTables, "logs");
    }
}
