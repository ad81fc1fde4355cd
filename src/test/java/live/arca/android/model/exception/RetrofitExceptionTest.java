package live.arca.android.model.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.enums.HttpStatus;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class RetrofitExceptionTest {
  /**
   * Builds the HttpException Retrofit raises for an error response, with a JSON body.
   */
  private static HttpException httpError(int code, String body) {
    return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
  }

  @Test
  public void httpErrorCarriesStatusAndServerMessage() {
    // The "message" field of a JSON error body becomes the exception's message.
    RetrofitException ex = RetrofitException.Companion.createException(httpError(404, "{\"message\":\"deleted article\"}"));
    assertTrue(ex.isHttpError());
    assertEquals(HttpStatus.NOT_FOUND, ex.getHttpStatus());
    assertEquals("deleted article", ex.getMessage());
    assertTrue(ex.getHttpStatus().isPresent());
    // 404 counts as a terminal status.
    assertTrue(ex.getHttpStatus().isTerminal());
  }

  @Test
  public void httpErrorWithoutJsonMessageKeepsRetrofitsMessage() {
    // A body that is not JSON leaves Retrofit's own message, "HTTP 429 Response.error()". 429 is
    // an error but not terminal.
    RetrofitException ex = RetrofitException.Companion.createException(httpError(429, "<html>busy</html>"));
    assertEquals(HttpStatus.TOO_MANY_REQUESTS, ex.getHttpStatus());
    assertEquals("HTTP 429 Response.error()", ex.getMessage());
    assertTrue(ex.getHttpStatus().isError());
    assertFalse(ex.getHttpStatus().isTerminal());
  }

  @Test
  public void networkFailureHasNoServerStatus() {
    // With no response at all, the status is UNKNOWN, neither present nor an error, and the
    // message is the cause's own.
    RetrofitException ex = RetrofitException.Companion.createException(new ConnectException("Failed to connect"));
    assertFalse(ex.isHttpError());
    assertEquals(HttpStatus.UNKNOWN, ex.getHttpStatus());
    assertFalse(ex.getHttpStatus().isPresent());
    assertFalse(ex.getHttpStatus().isError());
    assertEquals("Failed to connect", ex.getMessage());
  }

  @Test
  public void timeoutIsConnectionTimedOut() {
    // A timeout maps to its own status, still not present.
    RetrofitException ex = RetrofitException.Companion.createException(new SocketTimeoutException("timeout"));
    assertEquals(HttpStatus.CONNECTION_TIMED_OUT, ex.getHttpStatus());
    assertFalse(ex.getHttpStatus().isPresent());
  }
}
