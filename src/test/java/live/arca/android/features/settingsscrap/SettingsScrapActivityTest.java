package live.arca.android.features.settingsscrap;

import static live.arca.android.Screens.open;
import static live.arca.android.Screens.openSettings;
import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.id.ViewIds;

import java.io.IOException;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.features.settings.SettingsActivity;
import live.arca.android.global.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumServer;

/** The signed-in user's scraps on the server, opened from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScrapActivityTest {
  @Test
  public void theServersScrapsAreListedAndOneIsDeleted() throws IOException {
    // The server is closed in finally, so a failed wait does not leave it running.
    ForumServer server = Screens.startServer(null, null);
    try {
      Screens.signIn("alice", "alice-pass");
      SettingsActivity settings = openSettings();
      SettingsScrapActivity scraps = open(settings, settings.findViewById(ViewIds.buttonSideMenuScrap), SettingsScrapActivity.class);
      // Alice starts with exactly one scrap on the server.
      waitUntil(() -> rows(scraps, ViewIds.recyclerScrap, ViewIds.textScrapTitle).equals(List.of("Hello everyone")));

      RecyclerView list = scraps.findViewById(ViewIds.recyclerScrap);
      list.getChildAt(0).findViewById(ViewIds.buttonScrapDelete).performClick();
      waitUntil(() -> rows(scraps, ViewIds.recyclerScrap, ViewIds.textScrapTitle).isEmpty());
      // Deleting from the list removes the scrap on the server too, not only the row.
      assertTrue(App.getApiClient().getScraps(1, null).blockingFirst().getArticles().isEmpty());
    } finally {
      server.close();
    }
  }
}
