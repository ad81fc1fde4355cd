package live.arca.android.features.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static live.arca.android.features.settings.Screens.settle;
import static live.arca.android.features.settings.Screens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.id.ViewIds;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import live.arca.android.db.database.ChannelPartialDatabase;
import live.arca.android.db.database.PlaceholderDatabase;
import live.arca.android.db.database.PostReadLogDatabase;
import live.arca.android.features.settings.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ForumServer;

/** The channel screen's jobs (survey jobs 7, 16-21), through ChannelActivity against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {
  private ForumServer server;
  private final List<ActivityController<?>> opened = new ArrayList<>();

  @Before
  public void startServer() throws IOException {
    server = Screens.startServer();
    ChannelPartialDatabase.instance = null;
    PlaceholderDatabase.instance = null;
    PostReadLogDatabase.instance = null;
  }

  @After
  public void stopServer() throws IOException {
    // Closed screens leave the app in the background, as the next test expects.
    for (ActivityController<?> controller : opened) {
      controller.pause().stop().destroy();
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    server.close();
  }

  private ChannelActivity open(String slug) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
    intent.putExtra("slug", slug);
    return open(ChannelActivity.class, intent);
  }

  private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    opened.add(controller);
    settle();
    return controller.get();
  }

  /** The titles of the article rows on screen, top to bottom. */
  private static List<String> titles(ChannelActivity activity) {
    RecyclerView list = activity.findViewById(ViewIds.recyclerChannelArticles);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 4000);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(ViewIds.textPostTitle);
      if (title != null) {
        titles.add(title.getText().toString());
      }
    }
    return titles;
  }

  // Job 16
  @Test
  public void theChannelsArticlesAreListedNewestFirst() {
    ChannelActivity activity = open("free");
    waitUntil(() -> !titles(activity).isEmpty());
    assertEquals(List.of("Weekend plans?", "Question about the wiki", "Hello everyone", "Channel rules"), titles(activity));
  }
}
