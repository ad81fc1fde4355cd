/*
 * Describes one placeholders table keyed by slug and checks a stored database against it.
 * f(config) wraps an anonymous callback in a j: a creates the table and the room_master_table row,
 * b drops the table, c and d walk the callbacks in h, d also keeps the database in a_5, and g
 * compares a fixed description with one that h0.t.r.d.a builds from the database. The j, context
 * and name then go to config.a.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.PlaceholderDao;

import h0.t.g;
import h0.t.i;
import h0.t.j;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class PlaceholderDatabase_Impl extends PlaceholderDatabase {
    /**
     * Volatile, so a value written on one thread is visible to readers on other threads.
     */
    public volatile PlaceholderDao placeholderDao;

    @Override
    public h0.v.a.c_2 f(h0.t.a config) {
        // The first string after this callback equals the identity string that a stores in
        // room_master_table, so the two must be changed together.
        j callback = new j(config, new j.a(80281) {
            @Override
            public void a(h0.v.a.b database) {
                h0.v.a.f.a sqliteDatabase = (h0.v.a.f.a) database;
                sqliteDatabase.t.execSQL("CREATE TABLE IF NOT EXISTS `placeholders` (`slug` TEXT NOT NULL, `article` TEXT, `comment` TEXT, PRIMARY KEY(`slug`))");
                sqliteDatabase.t.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_placeholders_slug` ON `placeholders` (`slug`)");
                sqliteDatabase.t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE at the fixed id 42 keeps a single row, so a second run
                // overwrites the string rather than failing on the key.
                sqliteDatabase.t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd7dc5f6f2b77f96e72b8feaf3e182f3')");
            }

            @Override
            public void b(h0.v.a.b database) {
                ((h0.v.a.f.a) database).t.execSQL("DROP TABLE IF EXISTS `placeholders`");
                if (PlaceholderDatabase_Impl.this.h != null) {
                    // Registered callbacks do no work here; a null entry still fails.
                    for (i.b databaseCallback : PlaceholderDatabase_Impl.this.h) {
                        Objects.requireNonNull(databaseCallback);
                    }
                }
            }

            @Override
            public void c(h0.v.a.b database) {
                if (PlaceholderDatabase_Impl.this.h != null) {
                    for (i.b databaseCallback : PlaceholderDatabase_Impl.this.h) {
                        Objects.requireNonNull(databaseCallback);
                    }
                }
            }

            @Override
            public void d(h0.v.a.b database) {
                // a_5 is set before i(database) runs, so anything i reads through a_5 already sees
                // this database.
                PlaceholderDatabase_Impl.this.a_5 = database;
                PlaceholderDatabase_Impl.this.i(database);
                if (PlaceholderDatabase_Impl.this.h != null) {
                    for (i.b databaseCallback : PlaceholderDatabase_Impl.this.h) {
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

            // Yields j.b(true, null) only when the expected description equals the one built from
            // the database; otherwise the message prints both.
            @Override
            public j.b g(h0.v.a.b database) {
                HashMap<String, h0.t.r.d.a> columns = new HashMap<>(3);
                // The boolean is true for exactly the NOT NULL columns, and the fourth argument is
                // 1 only for the primary key slug, mirroring the CREATE TABLE in a.
                columns.put("slug", new h0.t.r.d.a("slug", "TEXT", true, 1, null, 1));
                columns.put("article", new h0.t.r.d.a("article", "TEXT", false, 0, null, 1));
                columns.put("comment", new h0.t.r.d.a("comment", "TEXT", false, 0, null, 1));
                HashSet<h0.t.r.d.b> foreignKeys = new HashSet<>(0);
                HashSet<h0.t.r.d.d_2> indices = new HashSet<>(1);
                indices.add(new h0.t.r.d.d_2("index_placeholders_slug", true, Arrays.asList("slug")));
                h0.t.r.d expected = new h0.t.r.d("placeholders", columns, foreignKeys, indices);
                h0.t.r.d existing = h0.t.r.d.a(database, "placeholders");
                if (!expected.equals(existing)) {
                    return new j.b(false, "placeholders(live.arca.android.model.api.Placeholder).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new j.b(true, null);
            }
        }, "bd7dc5f6f2b77f96e72b8feaf3e182f3", "2124ba52298d581cb17c24513643e382");
        Context context = config.b;
        String name = config.c;
        // Only the context is checked, after the j is already built; config.c may be null.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            return config.a.a(new h0.v.a.c_2.b(context, name, callback));
        }
    }

    /**
     * Gives g two empty maps and placeholders as its only table.
     */
    @Override
    public g e() {
        return new g(this, new HashMap(0), new HashMap(0), "placeholders");
    }
}
