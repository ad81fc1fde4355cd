package app.api.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;

import app.core.Prefs;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interceptors' rules, each on a client talking to a local server. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorRulesTest {
  private final MockWebServer server = new MockWebServer();

  @Before
  public void setUp() throws IOException {
    // Drops the cached preferences object so getPrefs opens them again for this test's
    // application.
    Prefs.preferences = null;
    // commit writes synchronously, so no token is left from an earlier test when the request goes
    // out.
    Prefs.getPrefs().edit().clear().commit();
    server.start();
  }

  @After
  public void tearDown() throws IOException {
    server.shutdown();
  }

  private Response call(okhttp3.Interceptor interceptor) throws IOException {
    // A fresh client carrying only the interceptor under test, so every header checked comes from
    // that interceptor alone.
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
    return client.newCall(new Request.Builder().url(server.url("/api/notice")).build()).execute();
  }

  @Test
  public void headerInterceptorSendsStoredDeviceTokenAndAppUserAgent() throws Exception {
    Prefs.getPrefs().edit().putString("PREFS_DEVICE_TOKEN", "device-1").commit();
    server.enqueue(new MockResponse().setBody("{}"));
    call(new HeaderInterceptor()).close();
    RecordedRequest request = server.takeRequest();
    assertEquals("device-1", request.getHeader("X-Device-Token"));
    // An application interceptor runs before OkHttp adds its default User-Agent, and OkHttp adds
    // it only when the header is missing, so the app's value must arrive.
    assertEquals("com.example.android/0.8.281", request.getHeader("User-Agent"));
  }

  @Test
  public void headerInterceptorSendsEmptyTokenWhenNoneIsStored() throws Exception {
    server.enqueue(new MockResponse().setBody("{}"));
    call(new HeaderInterceptor()).close();
    // With no stored token the header is still sent, as an empty value.
    assertEquals("", server.takeRequest().getHeader("X-Device-Token"));
  }

  @Test
  public void deviceTokenFromAResponseIsStoredAndKeptWhenLaterAnswersLackIt() throws Exception {
    server.enqueue(new MockResponse().setBody("{}").addHeader("X-Device-Token", "issued-7"));
    // The second answer carries no token header.
    server.enqueue(new MockResponse().setBody("{}"));
    call(new DeviceTokenInterceptor()).close();
    assertEquals("issued-7", Prefs.getDeviceToken());
    call(new DeviceTokenInterceptor()).close();
    // An answer without the header keeps the stored token instead of clearing it.
    assertEquals("issued-7", Prefs.getDeviceToken());
  }

  @Test
  public void authInterceptorSendsBearerTokenOnlyForASignedInUser() throws Exception {
    server.enqueue(new MockResponse().setBody("{}"));
    server.enqueue(new MockResponse().setBody("{}"));
    call(new AuthInterceptor()).close();
    // With no user token the Authorization header is left out entirely.
    assertNull(server.takeRequest().getHeader("Authorization"));
    Prefs.getPrefs().edit().putString("PREFS_LAST_USER_TOKEN", "user-token").commit();
    call(new AuthInterceptor()).close();
    assertEquals("Bearer user-token", server.takeRequest().getHeader("Authorization"));
  }

  @Test
  public void bodyLevelLoggingOfAnErrorLeavesTheBodyReadable() throws Exception {
    LoggingInterceptor logging = new LoggingInterceptor();
    logging.level = LoggingInterceptor.Level.BODY;
    server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"message\":\"no such channel\"}"));
    try (Response response = call(logging)) {
      assertEquals(404, response.code());
      // Body-level logging reads the error body, yet the caller must still be able to read it
      // whole.
      assertEquals("{\"message\":\"no such channel\"}", response.body().string());
    }
  }

  @Test
  public void loggingRethrowsTheNetworkFailure() throws Exception {
    LoggingInterceptor logging = new LoggingInterceptor();
    logging.level = LoggingInterceptor.Level.BASIC;
    // The server drops the connection at once, so execute throws an IOException.
    server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
    try {
      call(logging).close();
      // Reaching this line means the interceptor swallowed the failure.
      fail("expected the failure to reach the caller");
    } catch (IOException expected) {
      // the interceptor logs the failure and throws it on unchanged
    }
  }
}
