/*
 * Describes a search_histories table with an autoincrementing privateKey, a text column held
 * unique by an index and a createdAt column with a plain index. f(config) wraps an anonymous
 * callback in a j: a creates the table, both indexes and the room_master_table row, b drops the
 * table, c and d walk the callbacks in h, d keeps the database in a_5, and g compares a fixed
 * description with one built from the database. The j then goes with context and name to config.a.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.SearchHistoryDao;

import h0.t.g;
import h0.t.i;
import h0.t.j;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class SearchHistoryDatabase_Impl extends SearchHistoryDatabase {
    /**
     * Volatile, so a value set on one thread is seen by readers on others.
     */
    public volatile SearchHistoryDao searchHistoryDao;

    @Override
    public h0.v.a.c_2 f(h0.t.a config) {
        j callback = new j(config, new j.a(1) {
            @Override
            public void a(h0.v.a.b database) {
                h0.v.a.f.a sqliteDatabase = (h0.v.a.f.a) database;
                sqliteDatabase.t.execSQL("CREATE TABLE IF NOT EXISTS `search_histories` (`privateKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                // Unique on text: inserting the same text twice fails in SQLite unless the
                // statement uses a conflict clause.
                sqliteDatabase.t.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_histories_text` ON `search_histories` (`text`)");
                // Non-unique, so many rows may share one createdAt value.
                sqliteDatabase.t.execSQL("CREATE INDEX IF NOT EXISTS `index_search_histories_createdAt` ON `search_histories` (`createdAt`)");
                sqliteDatabase.t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity string is the same first string passed to j after the
                // callback; keep them in step.
                sqliteDatabase.t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9e23d9cf99aa9122c87c76d49a9cd5f')");
            }

            @Override
            public void b(h0.v.a.b database) {
                ((h0.v.a.f.a) database).t.execSQL("DROP TABLE IF EXISTS `search_histories`");
                if (SearchHistoryDatabase_Impl.this.h != null) {
                    // Registered callbacks do no work here; a null entry still fails.
                    for (i.b databaseCallback : SearchHistoryDatabase_Impl.this.h) {
                        Objects.requireNonNull(databaseCallback);
                    }
                }
            }

            @Override
            public void c(h0.v.a.b database) {
                if (SearchHistoryDatabase_Impl.this.h != null) {
                    for (i.b databaseCallback : SearchHistoryDatabase_Impl.this.h) {
                        Objects.requireNonNull(databaseCallback);
                    }
                }
            }

            @Override
            public void d(h0.v.a.b database) {
                // Set before i(database), so i finds this database in a_5.
                SearchHistoryDatabase_Impl.this.a_5 = database;
                SearchHistoryDatabase_Impl.this.i(database);
                if (SearchHistoryDatabase_Impl.this.h != null) {
                    for (i.b databaseCallback : SearchHistoryDatabase_Impl.this.h) {
                        Objects.requireNonNull(databaseCallback);
                    }
                }
            }

            @Override
            public void e(h0.v.a.b database) {
            }

            @Override
            public void f(h0.v.a.b database) {
                h0.t.r.b.a(database);
            }

            @Override
            public j.b g(h0.v.a.b database) {
                HashMap<String, h0.t.r.d.a> columns = new HashMap<>(3);
                // Only privateKey has 1 as the fourth argument, matching its PRIMARY KEY; all
                // three columns are NOT NULL, hence true.
                columns.put("privateKey", new h0.t.r.d.a("privateKey", "INTEGER", true, 1, null, 1));
                columns.put("text", new h0.t.r.d.a("text", "TEXT", true, 0, null, 1));
                columns.put("createdAt", new h0.t.r.d.a("createdAt", "INTEGER", true, 0, null, 1));
                HashSet<h0.t.r.d.b> foreignKeys = new HashSet<>(0);
                // Two entries, one per index created in a; the boolean is true for the unique text
                // index and false for createdAt.
                HashSet<h0.t.r.d.d_2> indices = new HashSet<>(2);
                indices.add(new h0.t.r.d.d_2("index_search_histories_text", true, Arrays.asList("text")));
                indices.add(new h0.t.r.d.d_2("index_search_histories_createdAt", false, Arrays.asList("createdAt")));
                h0.t.r.d expected = new h0.t.r.d("search_histories", columns, foreignKeys, indices);
                h0.t.r.d existing = h0.t.r.d.a(database, "search_histories");
                // Any inequality returns false with a message that names the table and model class
                // and prints both descriptions.
                if (!expected.equals(existing)) {
                    return new j.b(false, "search_histories(live.arca.android.model.database.SearchHistory).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new j.b(true, null);
            }
        }, "e9e23d9cf99aa9122c87c76d49a9cd5f", "2c534ca4cdad47473b4e0a8810e6e2b3");
        Context context = config.b;
        String name = config.c;
        // Only config.b is required; a null config.c is passed along.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            return config.a.a(new h0.v.a.c_2.b(context, name, callback));
        }
    }

    @Override
    public g e() {
        return new g(this, new HashMap(0), new HashMap(0), "search_histories");
    }
}
