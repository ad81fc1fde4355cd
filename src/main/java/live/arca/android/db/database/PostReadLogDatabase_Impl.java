/*
 * Describes a postReadLog table whose rows get an autoincrementing privateKey and carry a postId,
 * held unique by an index, and a readAt value. f(config) wraps an anonymous callback in a j that
 * can create or drop the table, walk the callbacks in h, keep the opened database in a_5, and
 * compare a fixed description with one built from the database. The j then goes with context and
 * name to config.a.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.PostReadLogDao;

import h0.t.g;
import h0.t.i;
import h0.t.j;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class PostReadLogDatabase_Impl extends PostReadLogDatabase {
    /**
     * Volatile, so a value set on one thread is seen by other threads without locking.
     */
    public volatile PostReadLogDao postReadLogDao;

    @Override
    public h0.v.a.c_2 f(h0.t.a config) {
        j callback = new j(config, new j.a(2) {
            @Override
            public void a(h0.v.a.b database) {
                h0.v.a.f.a sqliteDatabase = (h0.v.a.f.a) database;
                sqliteDatabase.t.execSQL("CREATE TABLE IF NOT EXISTS `postReadLog` (`privateKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` INTEGER NOT NULL, `readAt` INTEGER NOT NULL)");
                // The unique index on postId means SQLite rejects a second row with the same
                // postId instead of adding it.
                sqliteDatabase.t.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_postReadLog_postId` ON `postReadLog` (`postId`)");
                sqliteDatabase.t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same identity string passed to j below; id 42 with INSERT OR REPLACE
                // keeps one row.
                sqliteDatabase.t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e9ba4be096480e48daf7dc0ef8709a1')");
            }

            @Override
            public void b(h0.v.a.b database) {
                ((h0.v.a.f.a) database).t.execSQL("DROP TABLE IF EXISTS `postReadLog`");
                if (PostReadLogDatabase_Impl.this.h != null) {
                    // Registered callbacks do no work here; a null entry still fails.
                    for (i.b databaseCallback : PostReadLogDatabase_Impl.this.h) {
                        Objects.requireNonNull(databaseCallback);
                    }
                }
            }

            @Override
            public void c(h0.v.a.b database) {
                if (PostReadLogDatabase_Impl.this.h != null) {
                    for (i.b databaseCallback : PostReadLogDatabase_Impl.this.h) {
                        Objects.requireNonNull(databaseCallback);
                    }
                }
            }

            @Override
            public void d(h0.v.a.b database) {
                // Stored before i(database) is called, so i sees this database through a_5.
                PostReadLogDatabase_Impl.this.a_5 = database;
                PostReadLogDatabase_Impl.this.i(database);
                if (PostReadLogDatabase_Impl.this.h != null) {
                    for (i.b databaseCallback : PostReadLogDatabase_Impl.this.h) {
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
                // privateKey is the only column with 1 in the fourth argument, matching its
                // PRIMARY KEY; all three get true because all are NOT NULL.
                columns.put("privateKey", new h0.t.r.d.a("privateKey", "INTEGER", true, 1, null, 1));
                columns.put("postId", new h0.t.r.d.a("postId", "INTEGER", true, 0, null, 1));
                columns.put("readAt", new h0.t.r.d.a("readAt", "INTEGER", true, 0, null, 1));
                HashSet<h0.t.r.d.b> foreignKeys = new HashSet<>(0);
                HashSet<h0.t.r.d.d_2> indices = new HashSet<>(1);
                // true marks the index unique, as in the CREATE UNIQUE INDEX of a.
                indices.add(new h0.t.r.d.d_2("index_postReadLog_postId", true, Arrays.asList("postId")));
                h0.t.r.d expected = new h0.t.r.d("postReadLog", columns, foreignKeys, indices);
                h0.t.r.d existing = h0.t.r.d.a(database, "postReadLog");
                // When equals fails, the message names the table and model class and prints the
                // expected and found descriptions.
                if (!expected.equals(existing)) {
                    return new j.b(false, "postReadLog(live.arca.android.model.database.PostReadLog).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new j.b(true, null);
            }
        }, "4e9ba4be096480e48daf7dc0ef8709a1", "6807fe87a91eac5a521fab0706ca155f");
        Context context = config.b;
        String name = config.c;
        // config.b must be non-null; config.c is passed on even when null.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            return config.a.a(new h0.v.a.c_2.b(context, name, callback));
        }
    }

    @Override
    public g e() {
        return new g(this, new HashMap(0), new HashMap(0), "postReadLog");
    }
}
