package live.arca.android.features.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static live.arca.android.features.selectchannel.SelectChannelActivityTest.settle;
import static live.arca.android.features.selectchannel.SelectChannelActivityTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.Prefs;
import app.ui.id.ViewIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import live.arca.android.db.database.ChannelHistoryDatabase;
import live.arca.android.db.database.ChannelPartialDatabase;
import live.arca.android.db.database.PlaceholderDatabase;
import live.arca.android.db.database.PostReadLogDatabase;
import live.arca.android.db.database.QuaviVioDatabase;
import live.arca.android.global.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ForumServer;

/** The channel screen's jobs (survey jobs 7, 16-21), through ChannelActivity against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {
  private ForumServer server;

  @Before
  public void startServer() throws IOException {
    System.clearProperty(ForumServer.DATA_PROPERTY);
    server = ForumServer.startForApp();
    App.primaryService = null;
    App.apiClient = null;
    App.apiService = null;
    Prefs.preferences = null;
    ChannelHistoryDatabase.instance = null;
    ChannelPartialDatabase.instance = null;
    PlaceholderDatabase.instance = null;
    PostReadLogDatabase.instance = null;
    QuaviVioDatabase.instance = null;
  }

  @After
  public void stopServer() throws IOException {
    server.close();
  }

  private static ChannelActivity open(String slug) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
    intent.putExtra("slug", slug);
    ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
    settle();
    return activity;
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
