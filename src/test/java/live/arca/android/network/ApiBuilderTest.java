package live.arca.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicReference;

import app.net.api.AppApi;

import o0.m0.h.f;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiBuilderTest {
  @After
  public void tearDown() {
    // Cleared so the default-host test does not depend on test order.
    System.clearProperty("arca.baseUrl");
  }

  /**
   * Returns the first request's URL; the interceptor records it and throws, so no connection is
   * ever made.
   */
  private String firstUrl() {
    AtomicReference<String> url = new AtomicReference<>();
    AppApi api = ApiBuilder.forService(AppApi.class).addInterceptor(chain -> {
      url.set(((f) chain).e.a_5.toString());
      throw new IllegalStateException("stop before the network");
    }).build();
    try {
      // The interceptor's exception surfaces through blockingFirst; reaching fail means the call
      // never got that far.
      api.getVersion().blockingFirst();
      fail("expected the interceptor to stop the call");
    } catch (IllegalStateException expected) {
      // stopped on purpose
    }
    return url.get();
  }

  @Test
  public void baseUrlIsTheMirrorHostWhenNoSettingIsGiven() {
    // With no property set, the default host is used, with the version path appended.
    assertEquals("https://mirror.example/api/app/version/0.8.281", firstUrl());
  }

  @Test
  public void baseUrlSettingReplacesTheHost() {
    System.setProperty("arca.baseUrl", "http://127.0.0.1:8123/");
    assertEquals("http://127.0.0.1:8123/api/app/version/0.8.281", firstUrl());
  }
}
