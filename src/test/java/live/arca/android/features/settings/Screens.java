package live.arca.android.features.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.Prefs;
import app.download.DownloadManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import live.arca.android.db.database.BookmarkDatabase;
import live.arca.android.db.database.ChannelHistoryDatabase;
import live.arca.android.db.database.LogDatabase;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.db.database.UserDatabase;
import live.arca.android.global.App;
import live.arca.android.model.api.User;
import live.arca.android.socket.SocketClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.ForumServer;

/** For the tests of the settings screens: the server, the app's singletons, the main looper, and the rows a screen shows. */
public final class Screens {
  private Screens() {
  }

  /** Starts the server from its shipped data and resets the app's singletons. */
  public static ForumServer startServer() throws IOException {
    System.clearProperty(ForumServer.DATA_PROPERTY);
    ForumServer server = ForumServer.startForApp();
    App.primaryService = null;
    App.apiClient = null;
    App.apiService = null;
    Prefs.preferences = null;
    ChannelHistoryDatabase.instance = null;
    UserDatabase.instance = null;
    LogDatabase.instance = null;
    BookmarkDatabase.instance = null;
    UserBlockDatabase.instance = null;
    QuaviVioDatabase.instance = null;
    DownloadManager.instance = null;
    SocketClient.instance = null;
    return server;
  }

  /** Signs in through the server as the sign-in screen does, and keeps the user as the current one. */
  public static void signIn(String username, String password) {
    User user = App.getPublicApi().signIn(username, password).blockingFirst();
    Prefs.setLastUsername(username);
    Prefs.setLastUserToken(user.getToken());
  }

  /** Lets the server's answers (on OkHttp's and Rx's threads) reach the main looper. */
  public static void settle() {
    live.arca.android.Screens.settle();
  }

  public static void waitUntil(BooleanSupplier condition) {
    live.arca.android.Screens.waitUntil(condition);
  }

  /** The settings menu, opened as the home screen's menu button opens it. */
  public static SettingsActivity openSettings() {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settle();
    return settings;
  }

  /** Clicks the view and starts the screen it asked for, with the intent it gave. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T open(Activity from, View clicked, Class<T> type) {
    clicked.performClick();
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    settle();
    return activity;
  }

  /** The text of the view {@code textId} in each row the list shows. */
  public static List<String> rows(Activity activity, int recyclerId, int textId) {
    RecyclerView list = activity.findViewById(recyclerId);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 4000);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(textId);
      if (text != null) {
        texts.add(text.getText().toString());
      }
    }
    return texts;
  }

  /** Clicks the entry with that label in the dialog on screen. */
  public static void clickDialogEntry(String label) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog != null && dialog.isShowing());
    View entry = find(dialog.getWindow().getDecorView(), label);
    assertTrue(label, entry != null);
    entry.performClick();
    settle();
  }

  private static View find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
