package live.arca.android.features.debug;

import static live.arca.android.Screens.open;
import static live.arca.android.Screens.rows;
import static live.arca.android.Screens.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ui.id.ViewIds;

import java.io.IOException;
import java.util.List;

import live.arca.android.Screens;
import live.arca.android.features.selectchannel.SelectChannelActivity;
import live.arca.android.features.settings.SettingsActivity;
import live.arca.android.socket.SocketClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ForumServer;

/** What the app logs is listed on the debug log screen, newest first, and cleared there. */
@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {
  @Test
  public void aFailedRequestIsLoggedListedAndCleared() throws IOException {
    // The server is gone when the app starts, so its socket request fails.
    ForumServer server = Screens.startServer(null, null);
    // Read the address before closing the server, so the property below names a port nothing
    // listens on.
    String baseUrl = server.baseUrl();
    server.close();
    // Set before the first screen is built, so the app starts against the closed server.
    System.setProperty(ForumServer.BASE_URL_PROPERTY, baseUrl);
    try {
      SelectChannelActivity home = Robolectric.buildActivity(SelectChannelActivity.class).setup().get();
      home.findViewById(ViewIds.buttonNavigationMenu).findViewById(ViewIds.buttonGlobalNavigationAction).performClick();
      SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
      LogActivity log = open(settings, settings.findViewById(ViewIds.buttonSideMenuLog), LogActivity.class);
      // The failure is logged asynchronously, so the list is empty until the socket attempt has
      // failed.
      waitUntil(() -> !rows(log, ViewIds.recyclerLog, ViewIds.textLogMessagae).isEmpty());
      List<String> lines = rows(log, ViewIds.recyclerLog, ViewIds.textLogMessagae);
      // The list is newest first, so row 0 is the socket failure.
      assertTrue(lines.get(0), lines.get(0).startsWith("Socket failed: "));

      log.findViewById(ViewIds.buttonLogDeleteAll).performClick();
      waitUntil(() -> rows(log, ViewIds.recyclerLog, ViewIds.textLogMessagae).isEmpty());
    } finally {
      // No more reconnects to the stopped server.
      SocketClient.instance.connection.close(1000, "", false);
      i0.f.a.e.c0.g.R(SocketClient.instance.disposable);
      // Cleared so later tests do not pick up this closed server's address.
      System.clearProperty(ForumServer.BASE_URL_PROPERTY);
    }
  }
}
