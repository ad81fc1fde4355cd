/*
 * Defines the database for the users table, which is keyed by username and has no extra index. f
 * wraps create, drop, check and open hooks in a j callback. f then gets a helper from the
 * configuration's factory. e builds a g tracker over users alone. Several hooks stop on a null
 * entry in h, and d keeps the opened handle in a_5 before calling i.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.UserDao;

import h0.t.g;
import h0.t.j;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class UserDatabase_Impl extends UserDatabase {
  public volatile UserDao userDao;

  @Override
  public h0.v.a.c_2 f(h0.t.a configuration) {
    final j _openCallback = new j(configuration, new j.a(1) {
      @Override
      public void a(h0.v.a.b _db) {
        // Statements run directly on the wrapped platform database.
        final h0.v.a.f.a _frameworkDb = (h0.v.a.f.a) _db;
        // The primary key is the text column username, not an autoincrement integer. point and
        // token have no NOT NULL, so rows may leave them empty.
        _frameworkDb.t.execSQL("CREATE TABLE IF NOT EXISTS `users` (`username` TEXT NOT NULL, `nickname` TEXT NOT NULL, `point` INTEGER, `token` TEXT, PRIMARY KEY(`username`))");
        _frameworkDb.t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash matches the first string passed to j below, so update the two together.
        _frameworkDb.t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33c9e82bddf27260317e58c1ebce0b24')");
      }

      @Override
      public void b(h0.v.a.b _db) {
        ((h0.v.a.f.a) _db).t.execSQL("DROP TABLE IF EXISTS `users`");
        if (UserDatabase_Impl.this.h != null) {
          int _size = UserDatabase_Impl.this.h.size();
          // A null registered callback is an error.
          for (int _i = 0; _i < _size; _i++) {
            // throw null raises a NullPointerException on the first null entry in h.
            if (UserDatabase_Impl.this.h.get(_i) == null) throw null;
          }
        }
      }

      @Override
      public void c(h0.v.a.b _db) {
        if (UserDatabase_Impl.this.h != null) {
          int _size = UserDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            if (UserDatabase_Impl.this.h.get(_i) == null) throw null;
          }
        }
      }

      @Override
      public void d(h0.v.a.b _db) {
        // Stores the opened handle in a_5, then passes it to i.
        UserDatabase_Impl.this.a_5 = _db;
        UserDatabase_Impl.this.i(_db);
        if (UserDatabase_Impl.this.h != null) {
          int _size = UserDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            if (UserDatabase_Impl.this.h.get(_i) == null) throw null;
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
        final HashMap<String, h0.t.r.d.a> _columnsUser = new HashMap<String, h0.t.r.d.a>(4);
        // The third argument mirrors NOT NULL in the CREATE statement. It is true for username and
        // nickname and false for point and token. The fourth argument is 1 only for username, the
        // primary key.
        _columnsUser.put("username", new h0.t.r.d.a("username", "TEXT", true, 1, null, 1));
        _columnsUser.put("nickname", new h0.t.r.d.a("nickname", "TEXT", true, 0, null, 1));
        _columnsUser.put("point", new h0.t.r.d.a("point", "INTEGER", false, 0, null, 1));
        _columnsUser.put("token", new h0.t.r.d.a("token", "TEXT", false, 0, null, 1));
        final HashSet<h0.t.r.d.b> _foreignKeysUser = new HashSet<h0.t.r.d.b>(0);
        // The set is empty, with capacity 0, because the CREATE statement in a adds no index.
        final HashSet<h0.t.r.d.d_2> _indicesUser = new HashSet<h0.t.r.d.d_2>(0);
        final h0.t.r.d _infoUser = new h0.t.r.d("users", _columnsUser, _foreignKeysUser, _indicesUser);
        // A live users table that differs from the expected description returns false with both
        // descriptions in the message. Otherwise the result is true with no message.
        final h0.t.r.d _existingUser = h0.t.r.d.a(_db, "users");
        if (! _infoUser.equals(_existingUser)) {
          return new j.b(false, "users(live.arca.android.model.api.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        return new j.b(true, null);
      }
    }, "33c9e82bddf27260317e58c1ebce0b24", "dd8420730bc94a5f6aed5360f7fa775a");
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
    // There are no shadow tables or views, so both maps are empty and users is the only table
    // named.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g(this, _shadowTablesMap, _viewTables, "users");
  }
}
