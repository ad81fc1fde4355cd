package live.arca.android.features.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.ActionDialog;
import app.core.Prefs;
import app.download.DownloadManager;
import app.ui.id.ViewIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import live.arca.android.db.database.PostReadLogDatabase;
import live.arca.android.global.App;
import live.arca.android.model.api.User;
import live.arca.android.socket.SocketClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ForumServer;

/** The article screen's jobs (survey jobs 23, 24, 34-40), through ArticleActivity against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {
  private ForumServer server;

  private void startServer() throws IOException {
    System.clearProperty(ForumServer.DATA_PROPERTY);
    server = ForumServer.startForApp();
    App.primaryService = null;
    App.apiClient = null;
    App.apiService = null;
    Prefs.preferences = null;
    PostReadLogDatabase.instance = null;
    DownloadManager.instance = null;
    SocketClient.instance = null;
  }

  @After
  public void stopServer() throws IOException {
    if (server != null) {
      server.close();
    }
  }

  /** Opens the article as its callers do (NotificationActivity, bookmarks, scraps): slug and articleId. */
  private static ArticleActivity open(String slug, int articleId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class);
    intent.putExtra("slug", slug);
    intent.putExtra("articleId", articleId);
    ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
    settle();
    return activity;
  }

  private static void settle() {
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

  private static void waitUntil(BooleanSupplier condition) {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      settle();
    }
    assertTrue("timed out", condition.getAsBoolean());
  }

  private static RecyclerView list(ArticleActivity activity) {
    RecyclerView list = activity.findViewById(ViewIds.recyclerPost);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 20000);
    return list;
  }

  /** The texts of the views with that id in the list's rows, top to bottom. */
  private static List<String> texts(ArticleActivity activity, int id) {
    RecyclerView list = list(activity);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View view = list.getChildAt(i).findViewById(id);
      if (view instanceof TextView) {
        out.add(((TextView) view).getText().toString());
      }
    }
    return out;
  }

  private static View row(ArticleActivity activity, int id) {
    RecyclerView list = list(activity);
    for (int i = 0; i < list.getChildCount(); i++) {
      View view = list.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }

  private static void signIn(String username, String password) {
    User user = App.getPublicApi().signIn(username, password).blockingFirst();
    Prefs.setLastUsername(username);
    Prefs.setLastUserToken(user.getToken());
  }

  private static void clickDialogEntry(String label) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof ActionDialog && dialog.isShowing());
    View entry = find(dialog.getWindow().getDecorView(), label);
    assertNotNull(label, entry);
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

  // Job 23
  @Test
  public void theArticleIsShownWithItsComments() throws IOException {
    startServer();
    ArticleActivity activity = open("free", 2);
    waitUntil(() -> texts(activity, ViewIds.textPostCommentContent).size() == 3);
    assertEquals(List.of("Hello everyone"), texts(activity, ViewIds.textPostHeaderTitle));
    assertEquals(List.of("Welcome, Bob!", "Thanks!", "Hi there"), texts(activity, ViewIds.textPostCommentContent));
    assertEquals(List.of("3"), texts(activity, ViewIds.textPostCommentsCount));
  }
}
