package live.arca.android.db.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.session.MediaSessionCompat;

import app.dao.BookmarkDaoImpl;
import app.db.migration.Migrations;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import live.arca.android.model.database.Bookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application is used, so the app's own application class and its start-up do not run. The
 * databases are built here on their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomDatabasesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Each database class with the file name it is built under. A wrong name here would test a
   * different file from the one the screens use.
   */
  private static final Object[][] DATABASES = {
      {BookmarkDatabase.class, "bookmarks.db"},
      {ChannelHistoryDatabase.class, "channel_histories.db"},
      {ChannelPartialDatabase.class, "channel_partials.db"},
      {LogDatabase.class, "logs.db"},
      {PlaceholderDatabase.class, "placeholders.db"},
      {PostReadLogDatabase.class, "post_read_log.db"},
      {PostingSnapshotDatabase.class, "posting_snapshots.db"},
      {QuaviVioDatabase.class, "user_memos.db"},
      {SearchHistoryDatabase.class, "search_histories.db"},
      {UserBlockDatabase.class, "user_blocks.db"},
      {UserDatabase.class, "users.db"},
  };

  /** Built as the screens build it: no migration path means the tables start over. */
  private h0.t.i build(Class<? extends h0.t.i> type, String name) {
    h0.t.i.a builder = MediaSessionCompat.v(context, type, name);
    builder.c();
    return builder.b();
  }

  /** Opens the database the way a first query does and returns the real SQLite handle. */
  private static SQLiteDatabase open(h0.t.i database) {
    // Running one query forces the file to be opened and checked, and the cursor is closed
    // straight away.
    h0.t.r.b.b(database, h0.t.k.d("SELECT 1", 0), false, null).close();
    // The underlying handle is returned so the test can change the file directly.
    return ((h0.v.a.f.a) database.a_5).t;
  }

  private static long count(SQLiteDatabase db, String table) {
    // The table name is joined into the SQL, so only the constant names in this test are passed.
    Cursor cursor = db.rawQuery("SELECT count(*) FROM " + table, null);
    try {
      cursor.moveToFirst();
      return cursor.getLong(0);
    } finally {
      cursor.close();
    }
  }

  @Test
  public void everyDatabaseOpensAndItsTablesPassTheGeneratedSchemaCheck() {
    // For each database: create it, drop its master table, then reopen it. The reopen must check
    // the tables and write exactly one master row again.
    for (Object[] database : DATABASES) {
      @SuppressWarnings("unchecked")
      Class<? extends h0.t.i> type = (Class<? extends h0.t.i>) database[0];
      SQLiteDatabase created = open(build(type, (String) database[1]));
      // Without its master table the next open must check every table against the schema.
      created.execSQL("DROP TABLE room_master_table");
      created.close();

      SQLiteDatabase reopened = open(build(type, (String) database[1]));
      // The class name is the failure message, so a failure shows which database broke.
      assertEquals(type.getSimpleName(), 1, count(reopened, "room_master_table"));
      reopened.close();
    }
  }

  @Test
  public void aTableThatDiffersFromTheSchemaIsRefused() {
    SQLiteDatabase created = open(build(ChannelHistoryDatabase.class, "channel_histories.db"));
    created.execSQL("DROP TABLE room_master_table");
    // One missing index is enough for the check to refuse the table, and the error has to name it.
    created.execSQL("DROP INDEX index_channelHistories_readAt");
    created.close();

    try {
      open(build(ChannelHistoryDatabase.class, "channel_histories.db"));
      fail("the missing index was not noticed");
    } catch (IllegalStateException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().contains("channelHistories"));
    }
  }

  @Test
  public void bookmarksMigrateFromVersion1To3KeepingTheirRows() {
    File file = context.getDatabasePath("bookmarks.db");
    // The databases directory may not exist yet, and openOrCreateDatabase() does not create parent
    // directories.
    file.getParentFile().mkdirs();
    SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
    // The table and its indexes are written out by hand and marked as version 1. Reaching version
    // 3 from there has to run both steps in order.
    v1.execSQL("CREATE TABLE `bookmarks` (`isBlocked` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `category` TEXT, `thumbnailUrl` TEXT, `markValue` TEXT, `nickname` TEXT, `publicId` INTEGER, `ip` TEXT, `roleValue` TEXT, `createdAt` TEXT, `slug` TEXT NOT NULL, `bookmarkedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    v1.execSQL("CREATE INDEX `index_bookmarks_title` ON `bookmarks` (`title`)");
    v1.execSQL("CREATE INDEX `index_bookmarks_slug` ON `bookmarks` (`slug`)");
    v1.execSQL("CREATE INDEX `index_bookmarks_slug_category` ON `bookmarks` (`slug`, `category`)");
    v1.execSQL("CREATE INDEX `index_bookmarks_createdAt` ON `bookmarks` (`createdAt`)");
    v1.execSQL("CREATE INDEX `index_bookmarks_bookmarkedAt` ON `bookmarks` (`bookmarkedAt`)");
    // Only the NOT NULL columns and the title get values, so the other columns are null.
    v1.execSQL("INSERT INTO bookmarks (isBlocked, id, title, nickname, slug, bookmarkedAt) VALUES (?, ?, ?, ?, ?, ?)",
        new Object[] {0, 7, "kept", "kim", "games", 1000L});
    v1.setVersion(1);
    v1.close();

    h0.t.i.a builder = MediaSessionCompat.v(context, BookmarkDatabase.class, "bookmarks.db");
    // Both steps are needed. Without either one there is no path from 1 to 3.
    builder.a(Migrations.FIRST_STEP, Migrations.SECOND_STEP);
    builder.c();
    BookmarkDatabase database = (BookmarkDatabase) builder.b();

    List<Bookmark> rows = new BookmarkDaoImpl(database).findByStatuses(Arrays.asList(Bookmark.STATUS_NONE)).blockingGet();
    assertEquals(1, rows.size());
    assertEquals(7, rows.get(0).getId());
    assertEquals("kept", rows.get(0).getTitle());
    // The file itself must now be at version 3.
    assertEquals(3, ((h0.v.a.f.a) database.a_5).t.getVersion());
  }

  @Test
  public void aVersionStepWithoutMigrationStartsTheTablesOver() {
    File file = context.getDatabasePath("post_read_log.db");
    file.getParentFile().mkdirs();
    SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
    // A version 1 table holding one row. Built without a migration, opening at version 2 must drop
    // the row.
    v1.execSQL("CREATE TABLE `postReadLog` (`privateKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` INTEGER NOT NULL)");
    v1.execSQL("INSERT INTO postReadLog (postId) VALUES (?)", new Object[] {5});
    v1.setVersion(1);
    v1.close();

    SQLiteDatabase opened = open(build(PostReadLogDatabase.class, "post_read_log.db"));
    assertEquals(2, opened.getVersion());
    assertEquals(0, count(opened, "postReadLog"));
  }
}
