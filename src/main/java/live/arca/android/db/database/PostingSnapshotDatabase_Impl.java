/*
 * Describes a postingSnapshots table keyed by slug, where every column but category is NOT NULL
 * and no extra index is made. f(config) wraps an anonymous callback in a j: a creates the table
 * and the room_master_table row, b drops the table, c and d check the callbacks in h, d also
 * stores the database in a_5, and g compares a fixed description with one built from the database.
 * The j, context and name are then passed to config.a.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.DaoBase;

import h0.t.g;
import h0.t.i;
import h0.t.j;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class PostingSnapshotDatabase_Impl extends PostingSnapshotDatabase {
    /**
     * Volatile: a write on one thread is visible to readers on others.
     */
    public volatile DaoBase postingSnapshotDao;

    @Override
    public h0.v.a.c_2 f(h0.t.a config) {
        j callback = new j(config, new j.a(4) {
            @Override
            public void a(h0.v.a.b database) {
                h0.v.a.f.a sqliteDatabase = (h0.v.a.f.a) database;
                // No index is created after this table, so g expects an empty index set.
                sqliteDatabase.t.execSQL("CREATE TABLE IF NOT EXISTS `postingSnapshots` (`slug` TEXT NOT NULL, `title` TEXT NOT NULL, `category` TEXT, `data` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`slug`))");
                sqliteDatabase.t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The string stored here is the first string given to j after the callback; both
                // must match.
                sqliteDatabase.t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b61ddb8b8df8ed2f53c6ff56eb9f7df1')");
            }

            @Override
            public void b(h0.v.a.b database) {
                ((h0.v.a.f.a) database).t.execSQL("DROP TABLE IF EXISTS `postingSnapshots`");
                if (PostingSnapshotDatabase_Impl.this.h != null) {
                    // Registered callbacks do no work here; a null entry still fails.
                    for (i.b databaseCallback : PostingSnapshotDatabase_Impl.this.h) {
                        Objects.requireNonNull(databaseCallback);
                    }
                }
            }

            @Override
            public void c(h0.v.a.b database) {
                if (PostingSnapshotDatabase_Impl.this.h != null) {
                    for (i.b databaseCallback : PostingSnapshotDatabase_Impl.this.h) {
                        Objects.requireNonNull(databaseCallback);
                    }
                }
            }

            @Override
            public void d(h0.v.a.b database) {
                // a_5 is assigned before i(database), so i can already reach this database through
                // it.
                PostingSnapshotDatabase_Impl.this.a_5 = database;
                PostingSnapshotDatabase_Impl.this.i(database);
                if (PostingSnapshotDatabase_Impl.this.h != null) {
                    for (i.b databaseCallback : PostingSnapshotDatabase_Impl.this.h) {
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
                // Capacity 5 matches the five columns; category alone has false as the only
                // nullable column, and slug alone has 1 as the primary key.
                HashMap<String, h0.t.r.d.a> columns = new HashMap<>(5);
                columns.put("slug", new h0.t.r.d.a("slug", "TEXT", true, 1, null, 1));
                columns.put("title", new h0.t.r.d.a("title", "TEXT", true, 0, null, 1));
                columns.put("category", new h0.t.r.d.a("category", "TEXT", false, 0, null, 1));
                columns.put("data", new h0.t.r.d.a("data", "TEXT", true, 0, null, 1));
                columns.put("token", new h0.t.r.d.a("token", "TEXT", true, 0, null, 1));
                HashSet<h0.t.r.d.b> foreignKeys = new HashSet<>(0);
                // Empty, matching that a creates no index for this table.
                HashSet<h0.t.r.d.d_2> indices = new HashSet<>(0);
                h0.t.r.d expected = new h0.t.r.d("postingSnapshots", columns, foreignKeys, indices);
                h0.t.r.d existing = h0.t.r.d.a(database, "postingSnapshots");
                // On mismatch the result carries false and a message naming the table and model
                // class with both descriptions.
                if (!expected.equals(existing)) {
                    return new j.b(false, "postingSnapshots(live.arca.android.model.database.PostingSnapshot).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new j.b(true, null);
            }
        }, "b61ddb8b8df8ed2f53c6ff56eb9f7df1", "46a3cffde61047c0e89d2d93bd2dfbe0");
        Context context = config.b;
        String name = config.c;
        // Throws when config.b is null, after the j has already been built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            return config.a.a(new h0.v.a.c_2.b(context, name, callback));
        }
    }

    @Override
    public g e() {
        // g gets this, two empty maps and postingSnapshots as the one table name.
        return new g(this, new HashMap(0), new HashMap(0), "postingSnapshots");
    }
}
