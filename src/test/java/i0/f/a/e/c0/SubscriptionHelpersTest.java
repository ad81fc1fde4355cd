package i0.f.a.e.c0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ui.base.action.ErrorView;

import io.reactivex.Flowable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import live.arca.android.model.exception.RetrofitException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionHelpersTest {
  /**
   * These lists hold what the view received, in call order. finished counts the runs of the
   * completion callback.
   */
  private final List<RetrofitException> shown = new ArrayList<>();
  private final List<Boolean> cancelable = new ArrayList<>();
  private int finished;

  /** Records what a screen would show. */
  private final ErrorView view = new ErrorView() {
    @Override
    public Context getBaseContext() {
      return null;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String message, boolean isCancelable, Function0<Unit> callback) {
    }

    @Override
    public void onRetrofitError(RetrofitException exception, boolean isCancelable, Function0<Unit> callback) {
      shown.add(exception);
      cancelable.add(isCancelable);
    }

    @Override
    public void showLoading() {
    }
  };

  /** The presenters' error handler: the error goes to the view, as showError with its defaults. */
  private final l0.o.b.l<RetrofitException, Unit> showError = ex -> {
    g.p1(view, ex, false, null, 6, null);
    return Unit.INSTANCE;
  };

  @Before
  public void runOnTheCallingThread() {
    // Trampoline runs io and main-thread work on the calling thread, so the asserts right after
    // subscribe see every result.
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
  }

  @After
  public void resetSchedulers() {
    // The scheduler hooks and the field a test may set are reset, so the next test starts from the
    // defaults.
    RxJavaPlugins.setIoSchedulerHandler(null);
    RxAndroidPlugins.reset();
    g.a_5 = null;
  }

  @Test
  public void aServerAnswerShowsTheServerMessageAndEndsLoading() {
    // This is a 403 whose JSON message field is the text the view must show.
    HttpException refused = new HttpException(Response.error(403,
        ResponseBody.create(MediaType.get("application/json"), "{\"message\":\"Channel is closed\"}")));

    g.O0(Flowable.error(refused), () -> {
      finished++;
      return Unit.INSTANCE;
    }).onError(showError).subscribe(item -> Unit.INSTANCE);

    // The error is shown once, it is an HTTP error, and the completion callback still runs once.
    assertEquals(1, shown.size());
    assertEquals("Channel is closed", shown.get(0).getMessage());
    assertTrue(shown.get(0).isHttpError());
    assertEquals(Boolean.TRUE, cancelable.get(0));
    assertEquals(1, finished);
  }

  @Test
  public void aNetworkFailureShowsItsOwnMessageAndKeepsAnExplicitNotCancelable() {
    Function1<RetrofitException, Unit> showBlocking = ex -> {
      // This handler passes the not-cancelable flag itself, and the view must receive false.
      g.p1(view, ex, false, null, 4, null);
      return Unit.INSTANCE;
    };

    g.P0(Flowable.error(new SocketTimeoutException("timeout")), showBlocking).subscribe(item -> Unit.INSTANCE);

    // A socket timeout is not an HTTP error, so its own message is shown.
    assertEquals("timeout", shown.get(0).getMessage());
    assertFalse(shown.get(0).isHttpError());
    assertEquals(Boolean.FALSE, cancelable.get(0));
  }

  @Test
  public void aRoomStreamGivesItsFirstRowOrNull() {
    List<Object> received = new ArrayList<>();
    Function1<Object, Unit> binder = row -> {
      received.add(row);
      return Unit.INSTANCE;
    };

    // There are two emissions: a list with rows, then an empty list. The binder should get the
    // first row, then null.
    g.Z(Flowable.just(Arrays.asList("first", "second"), Collections.emptyList()), binder);

    assertEquals(Arrays.asList("first", null), received);
  }

  @Test
  public void anUndeliverableErrorReachesTheHandlerTheAppSets() {
    List<Throwable> handled = new ArrayList<>();
    g.a_5 = handled::add;

    // No subscriber takes this error. RxJava wraps it in UndeliverableException before passing it
    // to the handler.
    RxJavaPlugins.onError(new IOException("socket closed"));

    assertEquals(1, handled.size());
    assertTrue(handled.get(0) instanceof UndeliverableException);
    assertEquals("socket closed", handled.get(0).getCause().getMessage());
  }
}
