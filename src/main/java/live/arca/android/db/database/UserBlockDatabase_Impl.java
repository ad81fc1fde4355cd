/*
 * Defines the database for the userBlocks table. f builds an open callback that creates, drops,
 * checks and opens that table. f then hands the callback to the configuration's factory to get a
 * helper. e builds a g tracker over userBlocks alone. Several hooks walk the list h and stop on a
 * null entry, and d keeps the opened handle in a_5 before calling i.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.UserBlockDao;

import h0.t.g;
import h0.t.j;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class UserBlockDatabase_Impl extends UserBlockDatabase {
  public volatile UserBlockDao userBlockDao;

  @Override
  public h0.v.a.c_2 f(h0.t.a configuration) {
    final j _openCallback = new j(configuration, new j.a(1) {
      @Override
      public void a(h0.v.a.b _db) {
        // Statements run directly on the wrapped platform database.
        final h0.v.a.f.a _frameworkDb = (h0.v.a.f.a) _db;
        _frameworkDb.t.execSQL("CREATE TABLE IF NOT EXISTS `userBlocks` (`privateKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `blockType` INTEGER NOT NULL, `blockContent` TEXT NOT NULL)");
        // This unique index on (blockType, blockContent) means a repeated pair, for example type 1
        // with the same content twice, fails on a plain insert.
        _frameworkDb.t.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_userBlocks_blockType_blockContent` ON `userBlocks` (`blockType`, `blockContent`)");
        _frameworkDb.t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string is the same one passed as the first argument to j below, so keep the
        // two in step.
        _frameworkDb.t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e688d65d7189e42ccedc2543ab23ae1f')");
      }

      @Override
      public void b(h0.v.a.b _db) {
        ((h0.v.a.f.a) _db).t.execSQL("DROP TABLE IF EXISTS `userBlocks`");
        if (UserBlockDatabase_Impl.this.h != null) {
          int _size = UserBlockDatabase_Impl.this.h.size();
          // A null registered callback is an error.
          for (int _i = 0; _i < _size; _i++) {
            // throw null raises a NullPointerException, so the first null entry in h ends the loop
            // with that exception.
            if (UserBlockDatabase_Impl.this.h.get(_i) == null) throw null;
          }
        }
      }

      @Override
      public void c(h0.v.a.b _db) {
        if (UserBlockDatabase_Impl.this.h != null) {
          int _size = UserBlockDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            if (UserBlockDatabase_Impl.this.h.get(_i) == null) throw null;
          }
        }
      }

      @Override
      public void d(h0.v.a.b _db) {
        // Stores the opened handle in a_5, then passes it to i.
        UserBlockDatabase_Impl.this.a_5 = _db;
        UserBlockDatabase_Impl.this.i(_db);
        if (UserBlockDatabase_Impl.this.h != null) {
          int _size = UserBlockDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            if (UserBlockDatabase_Impl.this.h.get(_i) == null) throw null;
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

      @Override
      public j.b g(h0.v.a.b _db) {
        // The map has capacity 3 for the three columns. The third argument matches NOT NULL in the
        // CREATE statement, so all three are true. The fourth argument is 1 only for the primary
        // key privateKey.
        final HashMap<String, h0.t.r.d.a> _columnsUserBlock = new HashMap<String, h0.t.r.d.a>(3);
        _columnsUserBlock.put("privateKey", new h0.t.r.d.a("privateKey", "INTEGER", true, 1, null, 1));
        _columnsUserBlock.put("blockType", new h0.t.r.d.a("blockType", "INTEGER", true, 0, null, 1));
        _columnsUserBlock.put("blockContent", new h0.t.r.d.a("blockContent", "TEXT", true, 0, null, 1));
        final HashSet<h0.t.r.d.b> _foreignKeysUserBlock = new HashSet<h0.t.r.d.b>(0);
        final HashSet<h0.t.r.d.d_2> _indicesUserBlock = new HashSet<h0.t.r.d.d_2>(1);
        // This entry mirrors the unique index created in a, with the same name, columns and order.
        _indicesUserBlock.add(new h0.t.r.d.d_2("index_userBlocks_blockType_blockContent", true, Arrays.asList("blockType", "blockContent")));
        final h0.t.r.d _infoUserBlock = new h0.t.r.d("userBlocks", _columnsUserBlock, _foreignKeysUserBlock, _indicesUserBlock);
        // Compares the live userBlocks description with the expected one. A mismatch returns false
        // with both descriptions printed. A match returns true with a null message.
        final h0.t.r.d _existingUserBlock = h0.t.r.d.a(_db, "userBlocks");
        if (! _infoUserBlock.equals(_existingUserBlock)) {
          return new j.b(false, "userBlocks(live.arca.android.model.database.UserBlock).\n"
                  + " Expected:\n" + _infoUserBlock + "\n"
                  + " Found:\n" + _existingUserBlock);
        }
        return new j.b(true, null);
      }
    }, "e688d65d7189e42ccedc2543ab23ae1f", "4f743f114e4206ca6c8747e5a6eed9e8");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final h0.v.a.c_2.b _sqliteConfig = new h0.v.a.c_2.b(_context, _name, _openCallback);
    final h0.v.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public g e() {
    // Both maps are empty because there are no shadow tables or views, so only userBlocks is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g(this, _shadowTablesMap, _viewTables, "userBlocks");
  }
}
