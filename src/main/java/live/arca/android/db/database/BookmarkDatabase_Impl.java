/*
 * Supplies the bookmarks table to the SQLite open path. f packs an anonymous j.a object and two
 * fixed strings into j, then hands the configuration's context and file name, together with j, to
 * the factory in configuration.a. In the anonymous object, a creates bookmarks, its seven indexes
 * and the room_master_table row, and b drops bookmarks. d stores the open database in a_5 before
 * calling i, and g checks the live table against an expected description built in code. The SQL in
 * a and the descriptors in g describe the same table, so both must be edited together; e names
 * bookmarks as the only table.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.BookmarkDao;

import h0.t.g;
import h0.t.j;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class BookmarkDatabase_Impl extends BookmarkDatabase {
    /**
     * Volatile, so a value written by one thread is visible to others; no code in this class
     * assigns it.
     */
    public volatile BookmarkDao bookmarkDao;

    /**
     * Only the context is checked for null; name is passed on unchanged, so whatever
     * configuration.c holds, null included, reaches c_2.b.
     */
    @Override
    public h0.v.a.c_2 f(h0.t.a configuration) {
        // The first string after the callback object equals the literal that a writes into
        // room_master_table, so a change to one must be made to the other.
        j _openHelper = new j(configuration, new j.a(3) {
            // Statements run in order: the table, its seven indexes, then room_master_table and
            // its row. IF NOT EXISTS lets a repeat call skip objects already present, and INSERT
            // OR REPLACE overwrites row 42 instead of failing on its key.
            @Override
            public void a(h0.v.a.b _db) {
                ((h0.v.a.f.a) _db).t.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`isBlocked` INTEGER NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `category` TEXT, `thumbnailUrl` TEXT, `markValue` TEXT, `nickname` TEXT, `publicId` INTEGER, `ip` TEXT, `roleValue` TEXT, `createdAt` TEXT, `slug` TEXT NOT NULL, `bookmarkedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarks_title` ON `bookmarks` (`title`)");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarks_slug` ON `bookmarks` (`slug`)");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarks_slug_category` ON `bookmarks` (`slug`, `category`)");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarks_createdAt` ON `bookmarks` (`createdAt`)");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarks_bookmarkedAt` ON `bookmarks` (`bookmarkedAt`)");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarks_nickname` ON `bookmarks` (`nickname`)");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarks_status` ON `bookmarks` (`status`)");
                ((h0.v.a.f.a) _db).t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((h0.v.a.f.a) _db).t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e3d5cacd3047c8f2cd2a9b4707aa6ea')");
            }

            // Drops only bookmarks, which leaves room_master_table and its row in place; the loop
            // after it only tests each entry of h for null and calls nothing.
            @Override
            public void b(h0.v.a.b _db) {
                ((h0.v.a.f.a) _db).t.execSQL("DROP TABLE IF EXISTS `bookmarks`");
                if (BookmarkDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = BookmarkDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        // a null callback is an error
                        if (BookmarkDatabase_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            // Runs no SQL and only repeats the null scan of h.
            @Override
            public void c(h0.v.a.b _db) {
                if (BookmarkDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = BookmarkDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        if (BookmarkDatabase_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            // a_5 already holds _db by the time i(_db) runs, and the scan of h comes after both.
            @Override
            public void d(h0.v.a.b _db) {
                BookmarkDatabase_Impl.this.a_5 = _db;
                BookmarkDatabase_Impl.this.i(_db);
                if (BookmarkDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = BookmarkDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        if (BookmarkDatabase_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            // Empty body, so nothing happens at this step.
            @Override
            public void e(h0.v.a.b _db) {
            }

            @Override
            public void f(h0.v.a.b _db) {
                h0.t.r.b.a(_db);
            }

            // Returns j.b(true, null) only when the description built here equals the one
            // h0.t.r.d.a reads from _db for bookmarks; otherwise it returns false with a message
            // that holds both.
            @Override
            public j.b g(h0.v.a.b _db) {
                // In each entry the boolean mirrors the NOT NULL clauses in a (true for isBlocked,
                // status, id, slug and bookmarkedAt), and the int after it is 1 only for id, the
                // PRIMARY KEY column; capacity 14 matches the fourteen puts.
                final HashMap<String, h0.t.r.d.a> _columnsBookmark = new HashMap<String, h0.t.r.d.a>(14);
                _columnsBookmark.put("isBlocked", new h0.t.r.d.a("isBlocked", "INTEGER", true, 0, null, 1));
                _columnsBookmark.put("status", new h0.t.r.d.a("status", "INTEGER", true, 0, null, 1));
                _columnsBookmark.put("id", new h0.t.r.d.a("id", "INTEGER", true, 1, null, 1));
                _columnsBookmark.put("title", new h0.t.r.d.a("title", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("category", new h0.t.r.d.a("category", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("thumbnailUrl", new h0.t.r.d.a("thumbnailUrl", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("markValue", new h0.t.r.d.a("markValue", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("nickname", new h0.t.r.d.a("nickname", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("publicId", new h0.t.r.d.a("publicId", "INTEGER", false, 0, null, 1));
                _columnsBookmark.put("ip", new h0.t.r.d.a("ip", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("roleValue", new h0.t.r.d.a("roleValue", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("createdAt", new h0.t.r.d.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("slug", new h0.t.r.d.a("slug", "TEXT", true, 0, null, 1));
                _columnsBookmark.put("bookmarkedAt", new h0.t.r.d.a("bookmarkedAt", "INTEGER", true, 0, null, 1));
                // Stays empty because a declares no foreign keys.
                final HashSet<h0.t.r.d.b> _foreignKeysBookmark = new HashSet<h0.t.r.d.b>(0);
                // Seven entries, one per CREATE INDEX in a; each has false, matching that none of
                // those indexes is declared UNIQUE.
                final HashSet<h0.t.r.d.d_2> _indicesBookmark = new HashSet<h0.t.r.d.d_2>(7);
                _indicesBookmark.add(new h0.t.r.d.d_2("index_bookmarks_title", false, Arrays.asList("title")));
                _indicesBookmark.add(new h0.t.r.d.d_2("index_bookmarks_slug", false, Arrays.asList("slug")));
                // Lists slug then category, the same column order as the composite index in a.
                _indicesBookmark.add(new h0.t.r.d.d_2("index_bookmarks_slug_category", false, Arrays.asList("slug", "category")));
                _indicesBookmark.add(new h0.t.r.d.d_2("index_bookmarks_createdAt", false, Arrays.asList("createdAt")));
                _indicesBookmark.add(new h0.t.r.d.d_2("index_bookmarks_bookmarkedAt", false, Arrays.asList("bookmarkedAt")));
                _indicesBookmark.add(new h0.t.r.d.d_2("index_bookmarks_nickname", false, Arrays.asList("nickname")));
                _indicesBookmark.add(new h0.t.r.d.d_2("index_bookmarks_status", false, Arrays.asList("status")));
                final h0.t.r.d _infoBookmark = new h0.t.r.d("bookmarks", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
                final h0.t.r.d _existingBookmark = h0.t.r.d.a(_db, "bookmarks");
                if (!_infoBookmark.equals(_existingBookmark)) {
                    // The message gives the table and class name, then the expected description
                    // before the one found, each on its own lines.
                    return new j.b(false, "bookmarks(live.arca.android.model.database.Bookmark).\n"
                            + " Expected:\n" + _infoBookmark + "\n"
                            + " Found:\n" + _existingBookmark);
                }
                return new j.b(true, null);
            }
        }, "4e3d5cacd3047c8f2cd2a9b4707aa6ea", "e9beb316244769d113bee10288099dc7");
        Context context = configuration.b;
        String name = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final h0.v.a.c_2.b _sqliteConfig = new h0.v.a.c_2.b(context, name, _openHelper);
        // The concrete c_2 comes from configuration.a; this method only supplies the settings.
        final h0.v.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Both the shadow-table map and the view map are empty, and bookmarks is the single table
     * name, so g is told about that one table only.
     */
    @Override
    public g e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g(this, _shadowTablesMap, _viewTables, "bookmarks");
    }
}
