package live.arca.android.features.selectchannel;

import static live.arca.android.Screens.clickDialogEntry;
import static live.arca.android.Screens.dialogText;
import static live.arca.android.Screens.settle;
import static live.arca.android.Screens.signIn;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.Prefs;
import app.dao.ChannelHistoryDaoImpl;
import app.oblania.OblaNia;
import app.ui.id.ViewIds;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.db.database.ChannelHistoryDatabase;
import live.arca.android.features.settings.SettingsActivity;
import live.arca.android.features.settingspatch.SettingsPatchActivity;
import live.arca.android.features.update.UpdateActivity;
import live.arca.android.global.App;
import live.arca.android.model.database.ChannelHistory;
import live.arca.android.view.edittext.NamuEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ForumServer;

/** The home screen, through SelectChannelActivity against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class SelectChannelActivityTest {
  /**
   * Each test starts its own server with its own text replacement in the stub data, and stopServer
   * shuts it down after the test.
   */
  private ForumServer server;

  private void startServer(String from, String to) throws IOException {
    server = Screens.startServer(from, to);
  }

  @After
  public void stopServer() throws IOException {
    Screens.stopServer(server);
  }

  private SelectChannelActivity start() {
    return Screens.start(SelectChannelActivity.class, null);
  }

  private static List<String> rows(SelectChannelActivity activity, int recyclerId) {
    return Screens.rows(activity.findViewById(recyclerId), ViewIds.textChannelName);
  }

  private static void selectTab(SelectChannelActivity activity, int position) {
    ((TabLayout) activity.findViewById(ViewIds.tabSelectChannelFilter)).getTabAt(position).select();
    settle();
  }

  /**
   * ChannelHistoryDatabase.instance is created only when none is set. Later calls reuse it, so
   * every insert in a test goes to one database.
   */
  private static ChannelHistoryDaoImpl history() {
    if (ChannelHistoryDatabase.instance == null) {
      h0.t.i.a builder = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), ChannelHistoryDatabase.class, "channel_histories.db");
      builder.c();
      ChannelHistoryDatabase.instance = (ChannelHistoryDatabase) builder.b();
    }
    return new ChannelHistoryDaoImpl(ChannelHistoryDatabase.instance);
  }

  @Test
  public void recentChannelsAreListedNewestFirst() throws IOException {
    startServer(null, null);
    // The timestamps are 1000 and 2000. Games has the later one and is expected first.
    history().insertAdapter.e(new ChannelHistory("free", "Free board", 1000L));
    history().insertAdapter.e(new ChannelHistory("games", "Games", 2000L));
    SelectChannelActivity activity = start();
    waitUntil(() -> rows(activity, ViewIds.recyclerSelectChannelRecent).size() == 2);
    assertEquals(List.of("Games", "Free board"), rows(activity, ViewIds.recyclerSelectChannelRecent));
  }

  @Test
  public void mainTabListsTheServersMainChannels() throws IOException {
    startServer(null, null);
    SelectChannelActivity activity = start();
    // In these tests, tab 1 is the main tab and tab 2 is my channels.
    selectTab(activity, 1);
    waitUntil(() -> !rows(activity, ViewIds.recyclerSelectChannelMain).isEmpty());
    assertEquals(List.of("Free board", "Games"), rows(activity, ViewIds.recyclerSelectChannelMain));
  }

  @Test
  public void myChannelsTabListsTheSignedInUsersSubscriptions() throws IOException {
    startServer(null, null);
    signIn("alice", "alice-pass");
    SelectChannelActivity activity = start();
    selectTab(activity, 2);
    waitUntil(() -> !rows(activity, ViewIds.recyclerSelectChannelFavorites).isEmpty());
    assertEquals(List.of("Free board", "Games"), rows(activity, ViewIds.recyclerSelectChannelFavorites));
    // When signed in, the sign-in prompt stays hidden and the favorites list is shown.
    assertEquals(View.GONE, activity.findViewById(ViewIds.textSelectChannelSearchAlert).getVisibility());
  }

  @Test
  public void myChannelsTabAsksToSignInWhenSignedOut() throws IOException {
    startServer(null, null);
    SelectChannelActivity activity = start();
    selectTab(activity, 2);
    assertEquals(View.VISIBLE, activity.findViewById(ViewIds.textSelectChannelSearchAlert).getVisibility());
    assertEquals(View.GONE, activity.findViewById(ViewIds.recyclerSelectChannelFavorites).getVisibility());
  }

  @Test
  public void typingFindsChannelsByNameAfterAGoToEntry() throws IOException {
    startServer(null, null);
    SelectChannelActivity activity = start();
    ((NamuEditText) activity.findViewById(ViewIds.editSelectChannelTitle)).setText("game");
    waitUntil(() -> rows(activity, ViewIds.recyclerSelectChannelSearch).size() == 2);
    // The first row is an entry for the typed text itself, followed by the channels whose names
    // match. Typing hides the tab bar.
    assertEquals(List.of("game", "Games"), rows(activity, ViewIds.recyclerSelectChannelSearch));
    assertEquals(View.GONE, activity.findViewById(ViewIds.tabSelectChannelFilter).getVisibility());
  }

  @Test
  public void aRecentChannelIsRemovedAndAllRecentsAreCleared() throws IOException {
    startServer(null, null);
    history().insertAdapter.e(new ChannelHistory("free", "Free board", 1000L));
    history().insertAdapter.e(new ChannelHistory("games", "Games", 2000L));
    SelectChannelActivity activity = start();
    waitUntil(() -> rows(activity, ViewIds.recyclerSelectChannelRecent).size() == 2);

    RecyclerView recent = activity.findViewById(ViewIds.recyclerSelectChannelRecent);
    // Child 0 is Games, the newest entry, so Free board is left.
    recent.getChildAt(0).findViewById(ViewIds.buttonChannelDelete).performClick();
    waitUntil(() -> rows(activity, ViewIds.recyclerSelectChannelRecent).equals(List.of("Free board")));
    // Settles and checks again, so a late refresh that brought Games back would fail the test.
    settle();
    assertEquals(List.of("Free board"), rows(activity, ViewIds.recyclerSelectChannelRecent));

    activity.findViewById(ViewIds.buttonSelectChannelRecentDeleteAll).performClick();
    assertEquals("Clear the recent channels?", dialogText());
    clickDialogEntry("OK");
    waitUntil(() -> rows(activity, ViewIds.recyclerSelectChannelRecent).isEmpty());
  }

  @Test
  public void unsubscribingRemovesTheChannelFromMyChannels() throws IOException {
    startServer(null, null);
    signIn("alice", "alice-pass");
    SelectChannelActivity activity = start();
    selectTab(activity, 2);
    waitUntil(() -> rows(activity, ViewIds.recyclerSelectChannelFavorites).size() == 2);

    RecyclerView favorites = activity.findViewById(ViewIds.recyclerSelectChannelFavorites);
    favorites.getChildAt(0).findViewById(ViewIds.buttonChannelDelete).performClick();
    waitUntil(() -> rows(activity, ViewIds.recyclerSelectChannelFavorites).equals(List.of("Games")));
    // The unsubscribe must also reach the server, which now returns one favorite.
    assertEquals(1, App.getApiClient().getFavoriteChannels().blockingFirst().size());
  }

  @Test
  public void theSiteNoticeIsShownAtTheTop() throws IOException {
    startServer(null, null);
    SelectChannelActivity activity = start();
    TextView notice = activity.findViewById(ViewIds.textNotice);
    waitUntil(() -> notice.getText().length() > 0);
    assertEquals("Welcome! Read the channel rules before you post.", notice.getText().toString());
    assertEquals(View.VISIBLE, activity.findViewById(ViewIds.viewNoticeSelectChannel).getVisibility());
  }

  @Test
  public void aNewerVersionIsAnnouncedOnce() throws IOException {
    // The latest version in the stub is raised, so the screen announces an update and stores that
    // version.
    startServer("\"latest\": \"0.8.281\"", "\"latest\": \"0.9.0\"");
    start();
    waitUntil(() -> "A new version is available.".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("0.9.0", Prefs.getPrefs().getString("PREFS_LATEST_VERSION", null));
  }

  @Test
  public void aRequiredUpdateOpensTheUpdateScreenAndCloses() throws IOException {
    // The minimum version in the stub is raised, so the home screen must hand over to
    // UpdateActivity and finish itself.
    startServer("\"minimum\": \"0.8.200\"", "\"minimum\": \"0.9.0\"");
    SelectChannelActivity activity = start();
    waitUntil(activity::isFinishing);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getStringExtra("EXTRA_APK_URL").endsWith("/files/forum-0.8.281.apk"));
  }

  @Test
  public void unreadPatchNotesAreShownAndLeadToTheirScreen() throws IOException {
    startServer(null, null);
    int latest = OblaNia.patchNotes.get(OblaNia.patchNotes.size() - 1).id;
    // The last shown id is set to one below the newest, so exactly the newest note counts as
    // unread.
    Prefs.getPrefs().edit().putInt("PREFS_LAST_SHOWN_PATCH_ID", latest - 1).commit();
    SelectChannelActivity activity = start();
    assertEquals(OblaNia.patchNotes.get(OblaNia.patchNotes.size() - 1).message, dialogText());
    clickDialogEntry("All patch notes");
    assertEquals(SettingsPatchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The newest id is stored, so the same note is not shown on the next start.
    assertEquals(latest, Prefs.getPrefs().getInt("PREFS_LAST_SHOWN_PATCH_ID", 0));
  }

  @Test
  public void backAsksBeforeLeavingAndLeaves() throws IOException {
    startServer(null, null);
    SelectChannelActivity activity = start();
    activity.onBackPressed();
    assertEquals("Leave the app?", dialogText());
    clickDialogEntry("Leave");
    assertTrue(activity.isFinishing());
  }

  @Test
  public void theMenuButtonOpensTheSettings() throws IOException {
    startServer(null, null);
    SelectChannelActivity activity = start();
    activity.findViewById(ViewIds.buttonNavigationMenu).findViewById(ViewIds.buttonGlobalNavigationAction).performClick();
    org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(SettingsActivity.class.getName(), next.intent.getComponent().getClassName());
    // The settings screen is started for a result with request code 101.
    assertEquals(101, next.requestCode);
  }
}
