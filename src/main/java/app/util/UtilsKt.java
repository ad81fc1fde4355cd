package app.util;

import app.base.activity.DisposableHost;
import app.rx.SubscriptionBuilder;
import app.ui.base.action.ErrorView;

import i0.f.a.e.c0.g;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The app's helpers under their own names; the code is in i0.f.a.e.c0.g. */
public final class UtilsKt {
  /**
   * The class has no instances; every helper is static.
   */
  private UtilsKt() {
  }

  /**
   * As g.O0 builds it: results on the main thread, then onFinish.
   */
  public static SubscriptionBuilder buildSubscription(Flowable flowable, Function0 onFinish) { return g.O0(flowable, onFinish); }

  public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) { return g.J(iterable, defaultSize); }

  public static void disposeAll(DisposableHost host) { g.S(host); }

  public static <T> List<T> listOf(T element) { return g.F0(element); }

  /**
   * For example, 3 gives 5 (3 / 0.75 + 1), so 3 entries fit without a rehash.
   */
  public static int mapCapacity(int expectedSize) { return g.H0(expectedSize); }

  public static <T> T orDefault(T value, T defaultValue) { return g.R0(value, defaultValue); }

  public static boolean removeAll(List list, Function1 predicate) { return g.Z0(list, predicate); }

  /**
   * Mask bit 2 sets cancelable to true and bit 4 sets the action to the no-op; mask 6 overrides
   * both.
   */
  public static void showAlert(ErrorView view, String message, boolean cancelable, Function0 action, int mask, Object marker) { g.o1(view, message, cancelable, action, mask, marker); }
}
