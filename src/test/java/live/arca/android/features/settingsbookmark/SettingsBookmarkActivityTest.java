package live.arca.android.features.settingsbookmark;

import static live.arca.android.Screens.clickDialogEntry;
import static live.arca.android.Screens.open;
import static live.arca.android.Screens.openSettings;
import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.BookmarkDaoImpl;
import app.db.migration.Migrations;
import app.ui.id.ViewIds;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import live.arca.android.Screens;
import live.arca.android.db.database.BookmarkDatabase;
import live.arca.android.features.settings.SettingsActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.Article;
import live.arca.android.model.database.Bookmark;
import live.arca.android.view.edittext.NamuEditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bookmarks kept on the device, opened from the settings menu, and their move to the server's scraps. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBookmarkActivityTest {
  @Rule
  public final Screens.Server server = new Screens.Server();

  /** Two bookmarks, as the article screen stores them, the newer one last. */
  @Before
  public void startWithTwoBookmarks() throws IOException {
    // The database is set as BookmarkDatabase.instance before any screen opens, so the list reads
    // the two rows below.
    h0.t.i.a builder = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), BookmarkDatabase.class, "bookmarks.db");
    builder.a(Migrations.FIRST_STEP, Migrations.SECOND_STEP);
    builder.c();
    BookmarkDatabase.instance = (BookmarkDatabase) builder.b();
    BookmarkDaoImpl dao = new BookmarkDaoImpl(BookmarkDatabase.instance);
    // The rows are inserted oldest first: id 4 has the earlier timestamp and 1000L, id 3 the later
    // one and 2000L.
    dao.insertAdapter.e(new Bookmark(4, "Question about the wiki", null, null, null, "Bob", null, null, null, "2021-05-02T10:00:00.000Z", "free", 1000L));
    dao.insertAdapter.e(new Bookmark(3, "Patch notes for the spring update", null, null, null, "Alice", null, null, null, "2021-05-03T10:00:00.000Z", "games", 2000L));
  }

  private static SettingsBookmarkActivity openBookmarks() {
    SettingsActivity settings = openSettings();
    SettingsBookmarkActivity bookmarks = open(settings, settings.findViewById(ViewIds.buttonSideMenuBookmark), SettingsBookmarkActivity.class);
    // This returns only once both rows are bound, so every test starts from the full list.
    waitUntil(() -> titles(bookmarks).size() == 2);
    return bookmarks;
  }

  private static List<String> titles(SettingsBookmarkActivity bookmarks) {
    return rows(bookmarks, ViewIds.recyclerBookmark, ViewIds.textBookmarkTitle);
  }

  @Test
  public void bookmarksAreListedNewestFirstFilteredAndDeleted() {
    SettingsBookmarkActivity bookmarks = openBookmarks();
    // Newest first, so the second insert is on top.
    assertEquals(List.of("Patch notes for the spring update", "Question about the wiki"), titles(bookmarks));
    // No channel row is stored yet: each row falls back to its channel's slug.
    assertEquals(List.of("[games]", "[free]"), rows(bookmarks, ViewIds.recyclerBookmark, ViewIds.textBookmarkCategory));

    ((NamuEditText) bookmarks.findViewById(ViewIds.editSearchBookmark)).setText("Bob");
    // "Bob" is in neither title, so the search matches the author's nickname too.
    waitUntil(() -> titles(bookmarks).equals(List.of("Question about the wiki")));
    ((NamuEditText) bookmarks.findViewById(ViewIds.editSearchBookmark)).setText("");
    // Clearing the search brings both rows back.
    waitUntil(() -> titles(bookmarks).size() == 2);

    ((RecyclerView) bookmarks.findViewById(ViewIds.recyclerBookmark)).getChildAt(0).findViewById(ViewIds.buttonBookmarkDelete).performClick();
    // The top row, the games bookmark, was deleted.
    waitUntil(() -> titles(bookmarks).equals(List.of("Question about the wiki")));
  }

  @Test
  public void allBookmarksMoveToTheSignedInUsersScraps() {
    Screens.signIn("alice", "alice-pass");
    SettingsBookmarkActivity bookmarks = openBookmarks();

    ViewGroup actions = bookmarks.findViewById(ViewIds.layoutNavigationActions);
    // The last navigation action opens the menu that holds the move entry.
    actions.getChildAt(actions.getChildCount() - 1).findViewById(ViewIds.buttonGlobalNavigationAction).performClick();
    clickDialogEntry("Move all bookmarks");
    // Each row reports Moved once its bookmark is on the server.
    waitUntil(() -> rows(bookmarks, ViewIds.recyclerBookmark, ViewIds.textBookmarkStatus).equals(List.of("Moved", "Moved")));

    // The list is sorted because the server's order is not asserted. 2 was already among Alice's
    // scraps; 3 and 4 are the moved bookmarks.
    List<Integer> scraps = App.getApiClient().getScraps(1, null).blockingFirst().getArticles().stream().map(Article::getId).sorted().collect(Collectors.toList());
    assertEquals(List.of(2, 3, 4), scraps);
  }
}
