package live.arca.android.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.Prefs;

import live.arca.android.model.api.Version;

import o0.j0_2;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App's clients, pointed at a local server through the base-URL setting. */
@RunWith(RobolectricTestRunner.class)
public class AppClientsTest {
  /**
   * A fresh server per test instance, started in setUp and shut down in tearDown, so queued
   * responses never leak between tests.
   */
  private final MockWebServer server = new MockWebServer();

  @Before
  public void setUp() throws IOException {
    server.start();
    // The clients take their base URL from this property (see ApiBuilderTest), so it must be set
    // before any client is built.
    System.setProperty("arca.baseUrl", server.url("/").toString());
    // Cached clients are cleared so the getters below build new ones against this test's server,
    // not one from an earlier test.
    App.primaryService = null;
    App.apiClient = null;
    App.apiService = null;
    // Prefs is reset and emptied so a device token stored earlier cannot satisfy the check on the
    // issued token.
    Prefs.preferences = null;
    Prefs.getPrefs().edit().clear().commit();
  }

  @After
  public void tearDown() throws IOException {
    // Cleared so later tests fall back to the default host.
    System.clearProperty("arca.baseUrl");
    App.primaryService = null;
    App.apiClient = null;
    App.apiService = null;
    server.shutdown();
  }

  @Test
  public void versionCheckReachesTheServerAndKeepsTheIssuedDeviceToken() throws Exception {
    server.enqueue(new MockResponse().addHeader("X-Device-Token", "issued-1")
        .setBody("{\"status\":\"update-available\",\"latestVersion\":\"0.9.0\",\"apkUrl\":\"/app.apk\"}"));
    Version version = App.getPrimaryService().checkVersion().blockingFirst();
    assertEquals("update-available", version.getStatus());
    assertEquals("0.9.0", version.getLatestVersion());
    RecordedRequest request = server.takeRequest();
    // The path ends with the app's version, 0.8.281, which also appears in the User-Agent.
    assertEquals("/api/app/version/0.8.281", request.getPath());
    assertEquals("com.example.android/0.8.281", request.getHeader("User-Agent"));
    // The X-Device-Token response header ends up stored in Prefs.
    assertEquals("issued-1", Prefs.getDeviceToken());
  }

  @Test
  public void downloadReportsProgressUpToAHundred() throws Exception {
    // 64 * 1024 = 65,536 zero bytes; the whole body must come back, not a partial read.
    byte[] file = new byte[64 * 1024];
    server.enqueue(new MockResponse().setBody(new okio.Buffer().write(file)));
    List<Integer> progress = new ArrayList<>();
    j0_2 body = App.getDownloadApi(progress::add).download(server.url("/files/app.apk").toString()).blockingFirst();
    assertEquals(file.length, body.bytes().length);
    // Progress reaches the list only after the main looper runs its queued work.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(progress.contains(100));
    assertEquals("/files/app.apk", server.takeRequest().getPath());
  }
}
