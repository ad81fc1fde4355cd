package live.arca.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.base.activity.BaseActivity;
import app.core.Prefs;
import app.dao.UserDaoImpl;
import app.download.DownloadManager;
import app.enums.Icon;
import app.ui.id.ViewIds;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import live.arca.android.db.database.BookmarkDatabase;
import live.arca.android.db.database.ChannelHistoryDatabase;
import live.arca.android.db.database.ChannelPartialDatabase;
import live.arca.android.db.database.LogDatabase;
import live.arca.android.db.database.PlaceholderDatabase;
import live.arca.android.db.database.PostReadLogDatabase;
import live.arca.android.db.database.PostingSnapshotDatabase;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.db.database.SearchHistoryDatabase;
import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.db.database.UserDatabase;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.settings.SettingsActivity;
import live.arca.android.global.App;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.User;
import live.arca.android.socket.SocketClient;
import live.arca.android.view.navigation.GlobalNavigationActionView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ForumServer;

/** What the screen tests share: the server stand-in with the app's singletons reset, and steps through the screens. */
public final class Screens {
  /**
   * Holds only the screens opened through start() and next(). Screens opened by open(),
   * openFirstRow() or openSettings() are not listed here, so stopServer() does not close them.
   */
  private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

  private Screens() {
  }

  /** Starts the server (from the shipped data, or with {@code from} replaced by {@code to} in it) and resets the app's singletons. */
  public static ForumServer startServer(String from, String to) throws IOException {
    // Clears any data file left by an earlier start, so that a null from gives the shipped data
    // again.
    System.clearProperty(ForumServer.DATA_PROPERTY);
    if (from != null) {
      // Every occurrence of from in the whole JSON text is replaced, so from must match only what
      // the test means to change. The argument to is ignored when from is null.
      File data = File.createTempFile("forum", ".json");
      String json = new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8);
      Files.write(data.toPath(), json.replace(from, to).getBytes(StandardCharsets.UTF_8));
      System.setProperty(ForumServer.DATA_PROPERTY, data.getPath());
    }
    // The singletons are set to null after the new server is up, so the app builds its clients,
    // preferences, download manager, socket and databases again on first use. Otherwise they would
    // still be tied to the previous server and application.
    ForumServer server = ForumServer.startForApp();
    App.primaryService = null;
    App.apiClient = null;
    App.apiService = null;
    Prefs.preferences = null;
    App.downloadManager = null;
    BookmarkDatabase.instance = null;
    ChannelHistoryDatabase.instance = null;
    ChannelPartialDatabase.instance = null;
    LogDatabase.instance = null;
    PlaceholderDatabase.instance = null;
    PostReadLogDatabase.instance = null;
    PostingSnapshotDatabase.instance = null;
    QuaviVioDatabase.instance = null;
    SearchHistoryDatabase.instance = null;
    UserBlockDatabase.instance = null;
    UserDatabase.instance = null;
    DownloadManager.instance = null;
    SocketClient.instance = null;
    return server;
  }

  /** As a test rule: the server (shipped data) started before each test; the screens and the server closed after it. */
  public static final class Server extends ExternalResource {
    private ForumServer server;

    public String baseUrl() {
      return server.baseUrl();
    }

    /** Restarts the server with {@code from} replaced by {@code to} in its data. */
    public void restart(String from, String to) throws IOException {
      // The old server is closed before the new one starts. startServer() also resets the
      // singletons again.
      server.close();
      server = startServer(from, to);
    }

    /** Stops the server but leaves the app pointed at its port, so that requests fail as they do offline. */
    public void stop() throws IOException {
      // The address is read before closing, because afterwards there is no server to ask.
      String url = server.baseUrl();
      server.close();
      System.setProperty(ForumServer.BASE_URL_PROPERTY, url);
    }

    @Override
    protected void before() throws IOException {
      server = startServer(null, null);
    }

    @Override
    protected void after() {
      try {
        stopServer(server);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  /**
   * Closes the screens the test opened, so that the process lifecycle stops (700 ms after the last
   * one, which closes the socket) before the server goes, and stops the server.
   */
  public static void stopServer(ForumServer server) throws IOException {
    // A screen the test already finished is destroyed, so its lifecycle calls are skipped.
    for (ActivityController<?> screen : SCREENS) {
      if (!screen.get().isDestroyed()) {
        screen.pause().stop().destroy();
      }
    }
    SCREENS.clear();
    // One second of looper time covers the 700 ms delay after the last screen stops. With less
    // than that, the socket would still be open when the server closes.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    System.clearProperty(ForumServer.DATA_PROPERTY);
    // The server is null when before() failed to start it.
    if (server != null) {
      server.close();
    }
  }

  /** Lets the server's answers (on OkHttp's and Rx's threads) reach the main looper. */
  public static void settle() {
    // Ten rounds of draining the looper and sleeping 20 ms give the background threads about 200
    // ms of real time to post their results. The last idle runs whatever was posted during the
    // final sleep.
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Polls up to 100 times, roughly 20 s of real time, then checks the condition once more, so the
   * failure reports the latest state.
   */
  public static void waitUntil(BooleanSupplier condition) {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      settle();
    }
    assertTrue("timed out", condition.getAsBoolean());
  }

  public static <T extends Activity> T start(Class<T> screen, Intent intent) {
    // setup() takes the screen through create, start and resume. Adding it to SCREENS lets
    // stopServer() close it.
    ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
    SCREENS.add(controller);
    settle();
    return controller.get();
  }

  /** Opens the screen {@code from} started last, with the intent it built. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
    // Reading the started intent removes it from the queue, so a second call sees the next one, or
    // null.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen was started", intent);
    // The intent must name its component. An intent without one fails here.
    return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
  }

  /** Clicks the view and starts the screen it asked for, with the intent it gave. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T open(Activity from, View clicked, Class<T> type) {
    // Unlike start(), this screen is not added to SCREENS.
    clicked.performClick();
    Intent intent = shadowOf(from).getNextStartedActivity();
    // The failure message is the class that was actually started.
    assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    settle();
    return activity;
  }

  /** Opens the article as its callers do (NotificationActivity, bookmarks, scraps): slug and articleId. */
  public static ArticleActivity open(String slug, int articleId) {
    // ArticleActivity reads these two extras, and articleId is sent as an int.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class);
    intent.putExtra("slug", slug);
    intent.putExtra("articleId", articleId);
    ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
    settle();
    return activity;
  }

  /** The article screen's list, laid out tall enough for all its rows. */
  public static RecyclerView list(ArticleActivity activity) {
    // Only rows inside the laid-out height become children. At 20000 px every row of a test
    // article fits, so getChildAt() sees them all.
    return laidOut(activity.findViewById(ViewIds.recyclerPost), 20000);
  }

  /** The list measured and laid out 480 wide and that tall. */
  private static RecyclerView laidOut(RecyclerView list, int height) {
    // EXACTLY fixes the size whatever the content is, so the layout depends only on the rows.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, height);
    return list;
  }

  /** The settings menu, opened as the home screen's menu button opens it. */
  public static SettingsActivity openSettings() {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settle();
    return settings;
  }

  /** The text of view {@code textId} in each row of the list (null where a row has none). */
  public static List<String> rows(RecyclerView list, int textId) {
    // At 4000 px, rows below that height are not children and are left out.
    laidOut(list, 4000);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(textId);
      // null keeps each entry at the same index as its row.
      texts.add(text == null ? null : text.getText().toString());
    }
    return texts;
  }

  /** The text of view {@code textId} in each row of the screen's list {@code recyclerId} that has one. */
  public static List<String> rows(Activity activity, int recyclerId, int textId) {
    List<String> texts = rows((RecyclerView) activity.findViewById(recyclerId), textId);
    // With the null entries removed, indexes no longer match row positions.
    texts.removeIf(Objects::isNull);
    return texts;
  }

  /** Clicks the navigation bar's action of that type. */
  public static void clickAction(BaseActivity activity, Icon type) {
    for (GlobalNavigationActionView action : activity.getNavigation().actionViews) {
      // The first action of that type is clicked. Later ones of the same type are never reached.
      if (action.getActionType() == type) {
        action.findViewById(ViewIds.buttonGlobalNavigationAction).performClick();
        settle();
        return;
      }
    }
    throw new AssertionError("no action " + type);
  }

  /** Signs in on the server and makes that account the chosen one, as the sign-in screen does. */
  public static User signIn(String username, String password) {
    // Blocks the test thread until the server answers. A failed sign-in throws here.
    User user = App.getPublicApi().signIn(username, password).blockingFirst();
    // The app's clients read the chosen account from these preferences, so setting them is what
    // makes later requests signed in.
    Prefs.setLastUsername(username);
    Prefs.setLastNickname(user.getNickname());
    Prefs.setLastUserToken(user.getToken());
    return user;
  }

  /** Comments as another member through the article client, then chooses the account chosen before. */
  public static void commentAs(String username, String slug, int articleId, String content) {
    String chosen = Prefs.getLastUserToken();
    // The other member's password is taken to be the username followed by "-pass".
    Prefs.setLastUserToken(App.getPublicApi().signIn(username, username + "-pass").blockingFirst().getToken());
    App.getApiClient().sendComment(slug, articleId, Map.of("contentType", "text", "content", content)).blockingFirst();
    Prefs.setLastUserToken(chosen);
  }

  /** The app's stored accounts (users.db). */
  public static UserDaoImpl users() {
    // Reuses the database the app already built, so the test and the app share one object.
    if (UserDatabase.instance == null) {
      h0.t.i.a builder = MediaSessionCompat.v(RuntimeEnvironment.getApplication(), UserDatabase.class, "users.db");
      builder.c();
      UserDatabase.instance = (UserDatabase) builder.b();
    }
    return new UserDaoImpl(UserDatabase.instance);
  }

  /** Clicks the entry of the showing ActionDialog with that label. */
  public static void clickDialogEntry(String label) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Only an ActionDialog that is still showing counts. A dismissed or other dialog fails the
    // assertion.
    assertTrue(dialog instanceof ActionDialog && dialog.isShowing());
    View entry = findText(dialog.getWindow().getDecorView(), label);
    assertNotNull(label, entry);
    entry.performClick();
    settle();
  }

  /**
   * The title of the showing ActionDialog, or null when none is showing.
   */
  public static String dialogText() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog instanceof ActionDialog && dialog.isShowing() ? ((ActionDialog) dialog).title : null;
  }

  /** The editor's rows, laid out. */
  public static RecyclerView editorRows(Activity activity) {
    return laidOut(activity.findViewById(ViewIds.recyclerPosting), 4000);
  }

  /**
   * Clicks the first action of the navigation bar, so this depends on the send button coming
   * first.
   */
  public static void send(Activity activity) {
    ((BaseActivity) activity).getNavigation().actionViews.get(0).findViewById(ViewIds.buttonGlobalNavigationAction).performClick();
    settle();
  }

  /**
   * The dialog's root view, measured at 480 px wide and as tall as it needs up to 2000 px, then
   * laid out at that height.
   */
  public static View root(Dialog dialog) {
    View decor = dialog.getWindow().getDecorView();
    decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
    decor.layout(0, 0, 480, decor.getMeasuredHeight());
    return decor;
  }

  /**
   * Depth first, returning the first TextView in child order whose whole text equals text and that
   * is shown along with its ancestors.
   */
  public static TextView findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  public static String string(Activity activity, String name) {
    return ContextResourcesKt.getStringByName(activity, name);
  }

  public static Article article(String slug, int id) {
    return App.getApiClient().getArticle(slug, id, false).blockingFirst();
  }
}
