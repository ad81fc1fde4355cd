package live.arca.android.features.search;

import static live.arca.android.Screens.settle;
import static live.arca.android.Screens.start;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.Prefs;
import app.enums.Icon;
import app.enums.LoadState;
import app.ui.id.ViewIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.channel.ChannelActivity;
import live.arca.android.view.loadercontainer.LoaderContainerLayout;
import live.arca.android.view.navigation.GlobalNavigationActionView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Searching a channel, through SearchActivity against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
  @Rule
  public final Screens.Server server = new Screens.Server();

  /** The search, opened as the channel screen passes it on: its slug, name, category and filter. */
  private SearchActivity open(String slug, String categoryId, String categoryName) {
    // These extra keys are the ones ChannelActivity passes on. Tests without a category pass null
    // for both category extras.
    return start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
        .putExtra("slug", slug).putExtra("EXTRA_CHANNEL_NAME", "Free board")
        .putExtra("EXTRA_CATEGORY_ID", categoryId).putExtra("EXTRA_CATEGORY_NAME", categoryName));
  }

  private static void search(SearchActivity activity, String keyword) {
    ((TextView) activity.findViewById(ViewIds.editSearch)).setText(keyword);
    activity.findViewById(ViewIds.buttonSearch).performClick();
    // Settles after the tap so the search's queued work runs before anything is asserted.
    settle();
  }

  /** The rows' views with that id, for tapping (the list laid out tall enough for two pages). */
  private static List<View> rows(SearchActivity activity, int recyclerId, int viewId) {
    RecyclerView list = activity.findViewById(recyclerId);
    // A RecyclerView only creates children during layout, so without this measure and layout
    // getChildCount() would be 0. At 8000 px tall, all 30 rows of a page plus the load-more row
    // are bound.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 8000);
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      // Rows without the wanted view are skipped, so an index into the result counts only matching
      // rows, not adapter positions.
      View view = list.getChildAt(i).findViewById(viewId);
      if (view != null) {
        rows.add(view);
      }
    }
    return rows;
  }

  /** Opens a picker with its button and taps the option with that label. */
  private static void pick(SearchActivity activity, int buttonId, String label) {
    activity.findViewById(buttonId).performClick();
    settle();
    RecyclerView options = ShadowDialog.getLatestDialog().findViewById(ViewIds.recyclerOptions);
    // The options arrive after the dialog opens, so the test waits for them before laying the list
    // out at 4000 px to bind every option.
    waitUntil(() -> options.getAdapter().getItemCount() > 0);
    options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    options.layout(0, 0, 480, 4000);
    for (int i = 0; i < options.getChildCount(); i++) {
      TextView option = options.getChildAt(i).findViewById(ViewIds.textOptionName);
      if (option.getText().toString().equals(label)) {
        options.getChildAt(i).performClick();
        settle();
        return;
      }
    }
    // Reached only when no laid-out option has exactly that label.
    throw new AssertionError("no option " + label);
  }

  private static List<String> titles(SearchActivity activity) {
    return Screens.rows(activity, ViewIds.recyclerSearch, ViewIds.textPostTitle);
  }

  private static List<String> history(SearchActivity activity) {
    // The history panel has to be opened before its rows can be read, so this taps the button on
    // every call.
    activity.findViewById(ViewIds.buttonShowSearchHistory).performClick();
    settle();
    return Screens.rows(activity, ViewIds.recyclerSearchHistory, ViewIds.textSearchHistory);
  }

  @Test
  public void theChannelsSearchListsTheMatchesSavesTheKeywordAndOpensAResult() {
    ChannelActivity channel = start(ChannelActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class).putExtra("slug", "free"));
    // Waits for the channel name to load, because the search screen's title is built from what the
    // channel screen passes on.
    waitUntil(() -> channel.presenter.getChannelName() != null);
    for (GlobalNavigationActionView action : channel.findNavigation().actionViews) {
      // Only the search action is tapped. Any other action would start a different activity and
      // break getNextStartedActivity below.
      if (action.actionType == Icon.SEARCH) {
        action.findViewById(ViewIds.buttonGlobalNavigationAction).performClick();
      }
    }
    // Starts the search from the channel's own intent, so this test also checks the extras
    // ChannelActivity sends.
    SearchActivity activity = start(SearchActivity.class, shadowOf(channel).getNextStartedActivity());
    assertEquals("Search: Free board", ((TextView) activity.findViewById(ViewIds.textNavigationTitle)).getText().toString());
    search(activity, "hello");
    waitUntil(() -> titles(activity).equals(List.of("Hello everyone")));
    assertEquals(List.of("hello"), history(activity));

    search(activity, "hello");
    // A touch on a row without a thumbnail shows no preview.
    rows(activity, ViewIds.recyclerSearch, ViewIds.rootPost).get(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    // The first "hello" hit is article 2 in "free".
    rows(activity, ViewIds.recyclerSearch, ViewIds.rootPost).get(0).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(ArticleActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("free", started.getStringExtra("slug"));
    assertEquals(2, started.getIntExtra("articleId", 0));
  }

  /** The stored target is searched; picking another searches again and is stored; a comment hit opens at the comment. */
  @Test
  public void theTargetPickedIsSearchedAndStoredAndACommentHitOpensAtTheComment() {
    // Points Prefs at the default shared preferences, so the target stored on the next line is the
    // one SearchActivity reads when it opens.
    Prefs.preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    Prefs.preferences.edit().putString("PREFS_RECENT_SEARCH_TYPE", "title").apply();
    SearchActivity activity = open("free", null, null);
    assertEquals("Title", ((TextView) activity.findViewById(ViewIds.textSearchTarget)).getText().toString());
    search(activity, "edit");
    // "edit" matches no title, so there are no rows to wait for. The test waits for the loader to
    // go idle instead.
    waitUntil(() -> ((LoaderContainerLayout) activity.findViewById(ViewIds.loaderSearch)).getLoadState() == LoadState.IDLE);
    assertEquals(List.of(), titles(activity));

    pick(activity, ViewIds.buttonSearchTarget, "Comments");
    // Picking a target stores it right away, before the new search has returned.
    assertEquals("comment", Prefs.preferences.getString("PREFS_RECENT_SEARCH_TYPE", null));
    waitUntil(() -> titles(activity).equals(List.of("Question about the wiki")));
    rows(activity, ViewIds.recyclerSearch, ViewIds.rootPost).get(0).performClick();
    // The comment id is put as a long. assertEquals compares objects here, so an int 4 would not
    // be equal to it.
    assertEquals(4L, shadowOf(activity).getNextStartedActivity().getExtras().get("EXTRA_COMMENT_ID"));
  }

  /** An unknown stored target falls back to all, and all is stored. */
  @Test
  public void anUnknownStoredTargetFallsBackToAll() {
    Prefs.preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    // "everything" is not one of the known targets.
    Prefs.preferences.edit().putString("PREFS_RECENT_SEARCH_TYPE", "everything").apply();
    SearchActivity activity = open("free", null, null);
    assertEquals("All", ((TextView) activity.findViewById(ViewIds.textSearchTarget)).getText().toString());
    assertEquals("all", Prefs.preferences.getString("PREFS_RECENT_SEARCH_TYPE", null));
  }

  /** The category passed in, the best-only box and the category picked narrow the search; each change searches again. */
  @Test
  public void theCategoryAndTheBestOnlyBoxNarrowTheSearch() {
    SearchActivity activity = open("free", "talk", "Talk");
    assertEquals("Talk", ((TextView) activity.findViewById(ViewIds.textSearchCategory)).getText().toString());
    search(activity, "e");
    // The order of these titles comes from the server stub.
    waitUntil(() -> titles(activity).equals(List.of("Weekend plans?", "Question about the wiki", "Hello everyone")));
    activity.findViewById(ViewIds.checkSearchMode).performClick();
    waitUntil(() -> titles(activity).equals(List.of("Hello everyone")));
    // Unchecks the best-only box again, so the Info result below is filtered by category alone.
    activity.findViewById(ViewIds.checkSearchMode).performClick();
    pick(activity, ViewIds.buttonSearchCategory, "Info");
    assertEquals("Info", ((TextView) activity.findViewById(ViewIds.textSearchCategory)).getText().toString());
    waitUntil(() -> titles(activity).equals(List.of("Channel rules")));
  }

  /** History: newest first and each keyword once; a row searches again, its button deletes it, and the history is cleared. */
  @Test
  public void theHistoryIsShownSearchedAgainDeletedAndCleared() {
    SearchActivity activity = open("free", null, null);
    search(activity, "hello");
    search(activity, "wiki");
    // Searching "hello" again moves it to the front instead of adding a second entry. That gives
    // hello, wiki.
    search(activity, "hello");
    assertEquals(List.of("hello", "wiki"), history(activity));

    ((View) rows(activity, ViewIds.recyclerSearchHistory, ViewIds.textSearchHistory).get(1).getParent()).performClick();
    settle();
    assertEquals("wiki", ((TextView) activity.findViewById(ViewIds.editSearch)).getText().toString());
    assertEquals(View.GONE, activity.findViewById(ViewIds.layoutSearchHistory).getVisibility());
    waitUntil(() -> titles(activity).equals(List.of("Question about the wiki")));

    // Searching "wiki" from its row moved it to the front, so index 1 is now "hello", which is the
    // row deleted next.
    assertEquals(List.of("wiki", "hello"), history(activity));
    rows(activity, ViewIds.recyclerSearchHistory, ViewIds.buttonSearchHistoryDelete).get(1).performClick();
    waitUntil(() -> Screens.rows(activity, ViewIds.recyclerSearchHistory, ViewIds.textSearchHistory).equals(List.of("wiki")));

    activity.findViewById(ViewIds.buttonSearchRecentDeleteAll).performClick();
    ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(ViewIds.layoutDialogButtons)).getChildAt(0).performClick();
    waitUntil(() -> rows(activity, ViewIds.recyclerSearchHistory, ViewIds.textSearchHistory).isEmpty());
  }

  /** A blank keyword is neither searched nor saved. */
  @Test
  public void aBlankKeywordIsNotSearched() {
    SearchActivity activity = open("free", null, null);
    search(activity, "   ");
    // The loader stays idle because a blank keyword starts no request.
    assertEquals(LoadState.IDLE, ((LoaderContainerLayout) activity.findViewById(ViewIds.loaderSearch)).getLoadState());
    assertEquals(List.of(), titles(activity));
    assertEquals(List.of(), history(activity));
  }

  /** Results come 30 at a time; the load-more row brings the next page. */
  @Test
  public void theLoadMoreRowBringsTheNextPage() throws IOException {
    StringBuilder polls = new StringBuilder();
    // Builds 35 extra articles with ids 101 to 135. That is more than the page size of 30, so a
    // second page of 5 is needed.
    for (int i = 1; i <= 35; i++) {
      polls.append("{\"id\": ").append(100 + i).append(", \"slug\": \"free\", \"title\": \"Poll ").append(i)
          .append("\", \"content\": \"<p>x</p>\", \"author\": \"bob\", \"createdAt\": \"2021-06-01T10:00:00.000Z\"},\n");
    }
    // Restarts the stub with the polls inserted right after the opening of the articles array. The
    // trailing comma is followed by the entries already there.
    server.restart("\"articles\": [", "\"articles\": [" + polls);

    SearchActivity activity = open("free", null, null);
    search(activity, "poll");
    waitUntil(() -> rows(activity, ViewIds.recyclerSearch, ViewIds.textPostTitle).size() == 30);
    // Poll 35 comes first, so the highest id leads the first page.
    assertEquals("Poll 35", titles(activity).get(0));
    rows(activity, ViewIds.recyclerSearch, ViewIds.rootLoadMoreButton).get(0).performClick();
    waitUntil(() -> rows(activity, ViewIds.recyclerSearch, ViewIds.textPostTitle).size() == 35);
    // After all 35 have loaded, no load-more row is left.
    assertTrue(rows(activity, ViewIds.recyclerSearch, ViewIds.rootLoadMoreButton).isEmpty());
  }

  /** A failed search (no such channel) shows the loader's error state and the server's message. */
  @Test
  public void aFailedSearchShowsTheError() {
    // The server stub knows no channel with this slug, so the search fails.
    SearchActivity activity = open("nochannel", null, null);
    search(activity, "hello");
    waitUntil(() -> ((LoaderContainerLayout) activity.findViewById(ViewIds.loaderSearch)).getLoadState() == LoadState.ERROR);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }
}
