package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.media.session.MediaSessionCompat;

import app.db.migration.Migrations;

import java.util.Arrays;
import java.util.List;

import live.arca.android.db.database.BookmarkDatabase;
import live.arca.android.model.database.Bookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookmarkDaoImplTest {
  @Test
  public void aStatusUpdateMovesTheBookmarkToThatStatus() {
    h0.t.i.a builder = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), BookmarkDatabase.class,
        "bookmarks.db");
    builder.a(Migrations.FIRST_STEP, Migrations.SECOND_STEP);
    builder.c();
    BookmarkDaoImpl dao = new BookmarkDaoImpl((BookmarkDatabase) builder.b());
    // Bookmarks arrive from the server's migration; nothing in the app inserts them.
    h0.t.r.b.b(dao.database, h0.t.k.d("SELECT 1", 0), false, null).close();
    ((h0.v.a.f.a) dao.database.a_5).t.execSQL(
        "INSERT INTO bookmarks (isBlocked, status, id, slug, bookmarkedAt) VALUES (?, ?, ?, ?, ?)",
        new Object[] {0, Bookmark.STATUS_NONE, 7, "games", 1000L});

    // call() runs the update synchronously on the test thread.
    new UpdateBookmarkStatusTask(dao, Bookmark.STATUS_SERVER_ERROR, 7).call();

    // Only the bookmark inserted above exists, with id 7.
    List<Bookmark> failed = dao.findByStatuses(Arrays.asList(Bookmark.STATUS_SERVER_ERROR)).blockingGet();
    assertEquals(1, failed.size());
    assertEquals(Bookmark.STATUS_SERVER_ERROR, failed.get(0).getStatus());
    // No bookmark is left at the old status, so the row was changed in place and no second row was
    // added.
    assertTrue(dao.findByStatuses(Arrays.asList(Bookmark.STATUS_NONE)).blockingGet().isEmpty());
  }
}
