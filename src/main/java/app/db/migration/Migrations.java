/*
 * Two schema steps for the bookmarks table, built with the number pairs 1, 2 and 2, 3; each runs
 * its SQL through execSQL on the t field of the database it is given.
 */
package app.db.migration;

import h0.v.a.b;

import l0.o.c.g;

public final class Migrations {

  public static final h0.t.q.a MIGRATION_1_2 = new h0.t.q.a(1, 2) {
    @Override
    public void a(b database) {
      g.e(database, "database");
      ((h0.v.a.f.a) database).t.execSQL("CREATE INDEX index_bookmarks_nickname ON bookmarks(nickname)");
    }
  };

  public static final h0.t.q.a MIGRATION_2_3 = new h0.t.q.a(2, 3) {
    @Override
    public void a(b database) {
      g.e(database, "database");
      ((h0.v.a.f.a) database).t.execSQL("ALTER TABLE bookmarks ADD COLUMN status INTEGER NOT NULL DEFAULT 0");
      ((h0.v.a.f.a) database).t.execSQL("CREATE INDEX index_bookmarks_status ON bookmarks(status)");
    }
  };

  // The same two migrations under the names the bookmark screens pass them by.
  public static final h0.t.q.a FIRST_STEP = MIGRATION_1_2;
  public static final h0.t.q.a SECOND_STEP = MIGRATION_2_3;
  public static final h0.t.q.a first = MIGRATION_1_2;
  public static final h0.t.q.a second = MIGRATION_2_3;
}
