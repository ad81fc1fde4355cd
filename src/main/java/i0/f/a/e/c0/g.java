package i0.f.a.e.c0;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import app.base.activity.DisposableHost;
import app.core.ActionType;
import app.rx.ActionConsumerA;
import app.rx.ActionConsumerB;
import app.rx.ErrorNullConsumer;
import app.rx.ErrorToEmptyOptionalA;
import app.rx.ErrorToEmptyOptionalB;
import app.rx.FirstItemMapper;
import app.rx.InvokeRunnable;
import app.rx.ListEqualityComparer;
import app.rx.NoOpFunction;
import app.rx.NullRunnable;
import app.rx.OptionalActionConsumerA;
import app.rx.OptionalActionConsumerB;
import app.rx.OptionalWrapper;
import app.rx.SubscriptionBuilder;
import app.ui.base.action.ErrorView;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import j0.a.t.c_2;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;

import live.arca.android.model.exception.RetrofitException;

/**
 * The holder R8 filled with the app's own Kotlin helpers (view, Rx subscription and
 * DisposableHost default methods), a few kotlin-stdlib functions and RxJavaPlugins' error hook.
 * Function arguments come as real Kotlin functions or as their l0.o.b names, which extend them.
 */
public class g {

  /**
   * RxJavaPlugins' error handler; App.onCreate sets it. Real RxJava reads it through the handler
   * installed below.
   */
  public static volatile Consumer<? super Throwable> a_5;

  static {
    // This runs once when g is loaded. a_5 is volatile and read on every error, so a handler set
    // later on any thread still takes effect.
    RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
      @Override
      public void accept(Throwable error) throws Exception {
        Consumer<? super Throwable> handler = a_5;
        if (handler != null) {
          handler.accept(error);
        } else {
          // RxJavaPlugins' own behaviour when no handler is set.
          error.printStackTrace();
          Thread thread = Thread.currentThread();
          // The error goes to the thread's uncaught-exception handler, as RxJava does when no
          // handler is set.
          thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
        }
      }
    });
  }

  protected g() {
  }

  // ---- views ----

  /** setVisible$default: VISIBLE when true, otherwise the hide mode (default GONE). */
  public static void n1(View view, Boolean visible, int hideMode, int mask) {
    // Bit 2 means no hideMode was passed. For example, (false, 0, 2) gives GONE and (false,
    // INVISIBLE, 0) gives INVISIBLE.
    if ((mask & 2) != 0) {
      hideMode = View.GONE;
    }
    // A null visible counts as false.
    view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : hideMode);
  }

  /** Shows the view and runs the action when show is true; hides it otherwise. */
  public static void m1(View view, boolean show, Function0 action) {
    n1(view, show, 0, 2);
    if (show) {
      // The action runs only after the view is shown.
      action.invoke();
    }
  }

  /** applyIfExists: a present value shows the view and is bound to it; null hides the view. */
  public static void l1(View view, Object value, Function2 binder) {
    n1(view, value != null, 0, 2);
    if (value != null) {
      // A hidden view is not bound, so it keeps its old content.
      binder.invoke(view, value);
    }
  }

  /** The text as a String; "" when there is none. */
  public static String l0(TextView view) {
    CharSequence text = view.getText();
    return text != null ? text.toString() : "";
  }

  /** showError$default: the error goes to the view, cancelable unless told otherwise. */
  public static void p1(ErrorView view, RetrofitException error, boolean cancelable, Function0 action, int mask, Object marker) {
    // Bit 2 sets cancelable to true and bit 4 sets the action to the no-op; marker is never read.
    if ((mask & 2) != 0) {
      cancelable = true;
    }
    if ((mask & 4) != 0) {
      action = NOTHING;
    }
    view.onRetrofitError(error, cancelable, action);
  }

  /** showAlert$default: the message goes to the view, cancelable unless told otherwise. */
  public static void o1(ErrorView view, String message, boolean cancelable, Function0 action, int mask, Object marker) {
    if ((mask & 2) != 0) {
      cancelable = true;
    }
    if ((mask & 4) != 0) {
      action = NOTHING;
    }
    view.onError(message, cancelable, action);
  }

  /**
   * This is one shared no-op, the default action of p1 and o1.
   */
  private static final Function0<Unit> NOTHING = new Function0<Unit>() {
    @Override
    public Unit invoke() {
      return Unit.INSTANCE;
    }
  };

  // ---- values ----

  /** value ?: defaultValue */
  public static <T> T R0(T value, T defaultValue) {
    return value != null ? value : defaultValue;
  }

  /** if (condition == true) whenTrue else whenFalse */
  public static <T> T p0(Boolean condition, T whenTrue, T whenFalse) {
    // A null condition counts as false.
    return Boolean.TRUE.equals(condition) ? whenTrue : whenFalse;
  }

  /** Runs the action when the value is null. */
  public static void U(Object value, Function0 action) {
    if (value == null) {
      action.invoke();
    }
  }

  /** A protocol-relative URL ("//host/...") made absolute; others, and null, unchanged. */
  public static String E1(String url) {
    return url != null && url.startsWith("//") ? "https:" + url : url;
  }

  /** E1 under the name the image viewer and downloads call. */
  public static String H1(String url) {
    return E1(url);
  }

  /** The Authorization header value for a user token. */
  public static String B1(String token) {
    return "Bearer " + token;
  }

  /** The key of the activity a context belongs to (its class and identity). */
  public static String D1(Context context) {
    Context current = context;
    // Wrappers are unwrapped until an Activity is found, stopping at a null base context.
    while (!(current instanceof Activity) && current instanceof ContextWrapper
        && ((ContextWrapper) current).getBaseContext() != null) {
      current = ((ContextWrapper) current).getBaseContext();
    }
    if (!(current instanceof Activity)) {
      // When no Activity is in the chain, the key is the given context's own.
      current = context;
    }
    // identityHashCode tells apart two open instances of the same activity class.
    return current.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(current));
  }

  /** closeQuietly */
  public static void G(Closeable closeable) {
    if (closeable != null) {
      try {
        // Only Exceptions from close are swallowed; Errors still propagate.
        closeable.close();
      } catch (Exception ignored) {
        // closed quietly
      }
    }
  }

  // ---- disposables and DisposableHost's default methods ----

  /** dispose, when there is one */
  public static void R(Disposable disposable) {
    if (disposable != null) {
      disposable.dispose();
    }
  }

  /** True while the subscription runs. */
  public static boolean w0(Disposable disposable) {
    // A null disposable counts as not running.
    return disposable != null && !disposable.isDisposed();
  }

  /** addTo(host) */
  public static void h(Disposable disposable, DisposableHost host) {
    host.addDisposable(c_2.wrap(disposable));
  }

  /** addTo(host, action) */
  public static void i(Disposable disposable, DisposableHost host, ActionType action) {
    host.addActionDisposable(c_2.wrap(disposable), action);
  }

  /** addDisposable: into the host's composite. */
  public static void j(DisposableHost host, c_2 disposable) {
    host.getDisposables().add(disposable);
  }

  /** addActionDisposable: the new subscription replaces, and disposes, the one kept for the action. */
  public static void k(DisposableHost host, c_2 disposable, ActionType action) {
    c_2 previous = host.getActionDisposables().put(action, disposable);
    // The same object filed again is kept. Any other previous subscription is disposed after the
    // map already holds the new one.
    if (previous != null && previous != disposable) {
      previous.dispose();
    }
  }

  /** addClosable: a subscription handed over goes to the composite, which ends it on clear. */
  public static void p(DisposableHost host, Object closable) {
    // Anything that is not a Disposable is ignored.
    if (closable instanceof Disposable) {
      host.getDisposables().add((Disposable) closable);
    }
  }

  /** dispatchActions: ends and forgets the subscriptions kept for these actions. */
  public static void q(DisposableHost host, ActionType... actions) {
    for (ActionType action : actions) {
      // The entry is removed even if its subscription already finished; an action with none filed
      // is skipped by R's null check.
      R(host.getActionDisposables().remove(action));
    }
  }

  /** True while a subscription kept for the action runs. */
  public static boolean x0(DisposableHost host, ActionType action) {
    return w0(host.getActionDisposables().get(action));
  }

  /** disposeAll: ends every subscription of the host; the host stays usable. */
  public static void S(DisposableHost host) {
    // The composite is cleared, not disposed, so the host takes new subscriptions afterwards.
    host.getDisposables().clear();
    HashMap<ActionType, c_2> actions = host.getActionDisposables();
    for (c_2 disposable : actions.values()) {
      disposable.dispose();
    }
    // The map is cleared after the loop, so the loop never changes the map it walks.
    actions.clear();
  }

  // ---- subscriptions ----

  /** buildSubscription: results on the main thread, then the finish action. */
  public static SubscriptionBuilder O0(Flowable flowable, Function0 onFinish) {
    SubscriptionBuilder builder = new SubscriptionBuilder(j0.a.d.wrap(flowable));
    // fn0 adapts a plain Kotlin function to the l0.o.b form the builder stores; null stays null.
    builder.onFinishFunction = fn0(onFinish);
    return builder;
  }

  /** buildSubscription, as O0. */
  public static SubscriptionBuilder M0(Flowable flowable, Function0 onFinish) {
    return O0(flowable, onFinish);
  }

  /** buildSubscription with the error handler set. */
  public static SubscriptionBuilder P0(Flowable flowable, Function1 onError) {
    return new SubscriptionBuilder(j0.a.d.wrap(flowable)).onError(fn1(onError));
  }

  /** subscribeBy for a server request: each result to the action; errors are dropped. */
  public static c_2 m(Flowable flowable, Function1 onNext) {
    return new SubscriptionBuilder(j0.a.d.wrap(flowable)).subscribe(fn1(onNext));
  }

  /** subscribeBy$default: m with the default action that does nothing. */
  public static c_2 n(Flowable flowable, Function1 onNext, int mask) {
    // Mask bit 1 means no onNext was passed, so the no-op takes its place.
    return m(flowable, (mask & 1) != 0 ? NoOpFunction.INSTANCE : onNext);
  }

  /** Each emitted list's first row (null when empty or on error) to the action, on the main thread. */
  public static c_2 Z(Flowable flowable, Function1 action) {
    // An error becomes an empty value, so the action gets null and the stream ends without
    // reaching RxJavaPlugins.
    return c_2.wrap(flowable.map(FirstItemMapper.INSTANCE).onErrorReturn(ErrorToEmptyOptionalA.INSTANCE)
        .subscribeOn(j0.a.z.a.c).observeOn(j0.a.s.a.a.a())
        .subscribe(new OptionalActionConsumerA(fn1(action))));
  }

  /** Each item to the action, on the main thread; an error gives the action null. */
  public static c_2 W0(Flowable flowable, Function1 action) {
    l0.o.b.l consumer = fn1(action);
    // One consumer gets both the items and, on error, null.
    return c_2.wrap(flowable.subscribeOn(j0.a.z.a.c).observeOn(j0.a.s.a.a.a())
        .subscribe(new ActionConsumerA(consumer), new ErrorNullConsumer(consumer)));
  }

  /** The Maybe's value to the action, on the main thread; empty or an error gives null. */
  public static c_2 X0(Maybe maybe, Function1 action) {
    l0.o.b.l consumer = fn1(action);
    // There are three outcomes and one action: the value, null when empty, or null on error.
    return c_2.wrap(maybe.subscribeOn(j0.a.z.a.c).observeOn(j0.a.s.a.a.a())
        .subscribe(new ActionConsumerB(consumer), new ErrorNullConsumer(consumer), new NullRunnable(consumer)));
  }

  /** The Single's value to the action, on the main thread; an error gives null. */
  public static c_2 Y0(Single single, Function1 action) {
    return c_2.wrap(single.map(OptionalWrapper.INSTANCE).onErrorReturn(ErrorToEmptyOptionalB.INSTANCE)
        .subscribeOn(j0.a.z.a.c).observeOn(j0.a.s.a.a.a())
        .subscribe(new OptionalActionConsumerB(fn1(action))));
  }

  /** Runs the Completable off the main thread, then the action on it; errors go to RxJavaPlugins. */
  public static c_2 N0(Completable completable, Function0 onComplete) {
    return c_2.wrap(completable.subscribeOn(j0.a.z.a.c).observeOn(j0.a.s.a.a.a())
        .subscribe(new InvokeRunnable(fn0(onComplete)), Functions.ON_ERROR_MISSING));
  }

  /** Runs the Completable off the main thread; errors go to RxJavaPlugins. */
  public static c_2 g1(Completable completable) {
    // There is no observeOn because no action runs afterwards.
    return c_2.wrap(completable.subscribeOn(j0.a.z.a.c).subscribe(Functions.EMPTY_ACTION, Functions.ON_ERROR_MISSING));
  }

  /** Lists pass on only when their first rows differ by the given equality. */
  public static j0.a.d r1(Flowable flowable, Function2 equality) {
    return j0.a.d.wrap(flowable.distinctUntilChanged(new ListEqualityComparer(fn2(equality))));
  }

  /** RxJavaPlugins.onError */
  public static void Q0(Throwable error) {
    RxJavaPlugins.onError(error);
  }

  // ---- kotlin-stdlib ----

  /** collectionSizeOrDefault */
  public static int J(Iterable iterable, int defaultSize) {
    // A Collection gives its size; any other Iterable gives defaultSize.
    return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
  }

  /** mapCapacity */
  public static int H0(int expectedSize) {
    return MapsKt.mapCapacity(expectedSize);
  }

  /** listOf(element) */
  public static <T> List<T> F0(T element) {
    // The result is an immutable one-element list.
    return CollectionsKt.listOf(element);
  }

  /** mapOf(pair) */
  public static <K, V> Map<K, V> I0(l0.e<? extends K, ? extends V> pair) {
    return MapsKt.mapOf(pair.toKotlin());
  }

  /** first to second */
  public static <A, B> l0.e<A, B> z1(A first, B second) {
    return new l0.e<>(first, second);
  }

  /** compareValues */
  public static int K(Comparable a, Comparable b) {
    // null sorts before any non-null value.
    return ComparisonsKt.compareValues(a, b);
  }

  /** flatten */
  public static List a0(Iterable iterables) {
    return CollectionsKt.flatten(iterables);
  }

  /** Sequence.map */
  public static Sequence G0(Sequence sequence, Function1 transform) {
    return SequencesKt.map(sequence, transform);
  }

  /** Sequence.flatten */
  public static Sequence b0(Sequence sequence) {
    return SequencesKt.flattenSequenceOfIterable(sequence);
  }

  /** Sequence.toList */
  public static List F1(Sequence sequence) {
    return SequencesKt.toList(sequence);
  }

  /** MutableList.removeAll(predicate) */
  public static boolean Z0(List list, Function1 predicate) {
    // Rows are removed in place; the result says whether any row was removed.
    return CollectionsKt.removeAll(list, predicate);
  }

  /** Char.isWhitespace */
  public static boolean y0(char c) {
    // Tabs and line breaks count as whitespace too, not just the space.
    return CharsKt.isWhitespace(c);
  }

  /** CharArray.contains */
  public static boolean L(char[] chars, char c) {
    return ArraysKt.contains(chars, c);
  }

  /** IntArray.joinToString$default */
  public static String z0(int[] values, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
      CharSequence truncated, Function1 transform, int mask) {
    // Each mask bit sets a default: 1 sets ", ", 2 no prefix, 4 no postfix, 8 no limit, 16 "...",
    // 32 no transform. Mask 63 on {1, 2, 3} gives "1, 2, 3".
    return ArraysKt.joinToString(values,
        (mask & 1) != 0 ? ", " : separator,
        (mask & 2) != 0 ? "" : prefix,
        (mask & 4) != 0 ? "" : postfix,
        (mask & 8) != 0 ? -1 : limit,
        (mask & 16) != 0 ? "..." : truncated,
        (mask & 32) != 0 ? null : transform);
  }

  // ---- functions as their l0.o.b names ----

  private static l0.o.b.a<l0.k> fn0(final Function0 function) {
    // null and functions already in the l0.o.b form pass through unwrapped; anything else is
    // wrapped.
    if (function == null || function instanceof l0.o.b.a) {
      return (l0.o.b.a<l0.k>) function;
    }
    return () -> {
      function.invoke();
      return l0.k.a;
    };
  }

  private static l0.o.b.l fn1(final Function1 function) {
    if (function == null || function instanceof l0.o.b.l) {
      return (l0.o.b.l) function;
    }
    // The method reference forwards each call to the Kotlin function's invoke.
    return function::invoke;
  }

  private static l0.o.b.p fn2(final Function2 function) {
    if (function == null || function instanceof l0.o.b.p) {
      return (l0.o.b.p) function;
    }
    return function::invoke;
  }
}
