package live.arca.android.features.downloadlist;

import static live.arca.android.Screens.open;
import static live.arca.android.Screens.openSettings;
import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadManager;
import app.enums.DownloadState;
import app.ui.id.ViewIds;

import java.io.IOException;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.features.settings.SettingsActivity;
import live.arca.android.model.data.DownloadItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumServer;

/** The download queue, opened from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class DownloadListActivityTest {
  @Test
  public void aFailedDownloadShowsItsRetryAndTheQueueGoesOn() throws IOException {
    ForumServer server = Screens.startServer(null, null);
    try {
      SettingsActivity settings = openSettings();
      DownloadListActivity downloads = open(settings, settings.findViewById(ViewIds.buttonSideMenuDownloadQueue), DownloadListActivity.class);
      // Both items go into the queue in one call. The server does not serve missing.png, so that
      // item fails, while map.png completes.
      DownloadManager.instance.enqueue(List.of(
          // queued a second earlier, so the list's newest-first order does not fall to the random uuids
          new DownloadItem("free", "Missing", 1, 2, server.baseUrl() + "files/missing.png", "image").changeState(DownloadState.WAITING, System.currentTimeMillis() - 1000),
          new DownloadItem("free", "Served", 2, 2, server.baseUrl() + "files/map.png", "image")));
      // Wait for both outcomes. Newest first puts "Served" (queued now) above "Missing" (queued a
      // second earlier).
      waitUntil(() -> rows(downloads, ViewIds.recyclerDownloadList, ViewIds.textDownloadListProgress).equals(List.of("Done", "Failed")));
      assertEquals(List.of("Served", "Missing"), rows(downloads, ViewIds.recyclerDownloadList, ViewIds.textDownloadListArticleTitle));

      RecyclerView list = downloads.findViewById(ViewIds.recyclerDownloadList);
      // A finished row hides its retry button and a failed row shows it.
      assertEquals(View.GONE, list.getChildAt(0).findViewById(ViewIds.buttonDownloadListRetry).getVisibility());
      assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(ViewIds.buttonDownloadListRetry).getVisibility());
    } finally {
      // Closed even when a wait times out, so the next test can start its own server.
      server.close();
    }
  }
}
