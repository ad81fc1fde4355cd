/*
 * Defines the database for the userMemos table. f builds an open callback that creates, drops,
 * checks and opens that one table. f then turns the callback into a helper through the
 * configuration's factory. e builds a g tracker that names the same table. Several callback hooks
 * walk the list h and stop on a null entry.
 */
package live.arca.android.db.database;

import android.content.Context;

import app.dao.QuaviVioDao;

import h0.t.g;
import h0.t.j;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class QuaviVioDatabase_Impl extends QuaviVioDatabase {
  public volatile QuaviVioDao quaviVioDao;
  // The memo DAO as the comment header creates it; a second DAO over the same database.
  public volatile QuaviVioDao _quaviVioDao;

  @Override
  public h0.v.a.c_2 f(h0.t.a configuration) {
    final j _openCallback = new j(configuration, new j.a(1) {
      @Override
      public void a(h0.v.a.b _db) {
        // Statements run directly on the wrapped platform database.
        final h0.v.a.f.a _frameworkDb = (h0.v.a.f.a) _db;
        _frameworkDb.t.execSQL("CREATE TABLE IF NOT EXISTS `userMemos` (`privateKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userType` INTEGER NOT NULL, `memoKey` TEXT NOT NULL, `memoText` TEXT NOT NULL)");
        // This unique index on (userType, memoKey) makes SQLite reject a plain insert of a second
        // row with the same pair, for example type 2 with key "a" twice.
        _frameworkDb.t.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_userMemos_userType_memoKey` ON `userMemos` (`userType`, `memoKey`)");
        _frameworkDb.t.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first argument to j below, so
        // change both together when the schema changes.
        _frameworkDb.t.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '125498060f1d811bd4af18b111b3c668')");
      }

      @Override
      public void b(h0.v.a.b _db) {
        ((h0.v.a.f.a) _db).t.execSQL("DROP TABLE IF EXISTS `userMemos`");
        // The userMemos table is dropped before the list h is walked.
        if (QuaviVioDatabase_Impl.this.h != null) {
          int _size = QuaviVioDatabase_Impl.this.h.size();
          // A null registered callback is an error.
          for (int _i = 0; _i < _size; _i++) {
            if (QuaviVioDatabase_Impl.this.h.get(_i) == null) throw null;
          }
        }
      }

      @Override
      public void c(h0.v.a.b _db) {
        if (QuaviVioDatabase_Impl.this.h != null) {
          int _size = QuaviVioDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            if (QuaviVioDatabase_Impl.this.h.get(_i) == null) throw null;
          }
        }
      }

      @Override
      public void d(h0.v.a.b _db) {
        // Stores the opened handle in a_5, then passes it to i.
        QuaviVioDatabase_Impl.this.a_5 = _db;
        QuaviVioDatabase_Impl.this.i(_db);
        if (QuaviVioDatabase_Impl.this.h != null) {
          int _size = QuaviVioDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            if (QuaviVioDatabase_Impl.this.h.get(_i) == null) throw null;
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
        // This is the expected shape of userMemos. The third argument of each column mirrors NOT
        // NULL in the CREATE statement, so all four are true here. The fourth argument is 1 only
        // for the primary key, so only privateKey has 1.
        final HashMap<String, h0.t.r.d.a> _columnsQuaviVio = new HashMap<String, h0.t.r.d.a>(4);
        _columnsQuaviVio.put("privateKey", new h0.t.r.d.a("privateKey", "INTEGER", true, 1, null, 1));
        _columnsQuaviVio.put("userType", new h0.t.r.d.a("userType", "INTEGER", true, 0, null, 1));
        _columnsQuaviVio.put("memoKey", new h0.t.r.d.a("memoKey", "TEXT", true, 0, null, 1));
        _columnsQuaviVio.put("memoText", new h0.t.r.d.a("memoText", "TEXT", true, 0, null, 1));
        final HashSet<h0.t.r.d.b> _foreignKeysQuaviVio = new HashSet<h0.t.r.d.b>(0);
        final HashSet<h0.t.r.d.d_2> _indicesQuaviVio = new HashSet<h0.t.r.d.d_2>(1);
        // There is one unique index, listed on the same two columns and in the same order as the
        // CREATE INDEX in a.
        _indicesQuaviVio.add(new h0.t.r.d.d_2("index_userMemos_userType_memoKey", true, Arrays.asList("userType", "memoKey")));
        final h0.t.r.d _infoQuaviVio = new h0.t.r.d("userMemos", _columnsQuaviVio, _foreignKeysQuaviVio, _indicesQuaviVio);
        // Reads a description of the live table to compare with the expected one. Any difference
        // returns false with both descriptions in the message. A match returns true with no
        // message.
        final h0.t.r.d _existingQuaviVio = h0.t.r.d.a(_db, "userMemos");
        if (! _infoQuaviVio.equals(_existingQuaviVio)) {
          return new j.b(false, "userMemos(live.arca.android.model.database.QuaviVio).\n"
                  + " Expected:\n" + _infoQuaviVio + "\n"
                  + " Found:\n" + _existingQuaviVio);
        }
        return new j.b(true, null);
      }
    }, "125498060f1d811bd4af18b111b3c668", "a1704f9308d80f9f71fe02639063d891");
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
    // There are no shadow tables or views, so both maps are empty and userMemos is the only table
    // named.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g(this, _shadowTablesMap, _viewTables, "userMemos");
  }
}
