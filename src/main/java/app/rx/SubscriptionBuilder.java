/*
 * Collects optional callbacks for a flowable and wires them into one subscription. subscribe runs
 * every item through BundleHandler, then attaches handlers for items, errors and completion. The
 * start and finish callbacks bracket each item and the error, not the subscription as a whole, and
 * errors reach onError as a RetrofitException. Callback fields are read only when each event
 * arrives, so a field set after subscribe still applies to later events.
 */
package app.rx;

import live.arca.android.model.exception.RetrofitException;

public final class SubscriptionBuilder<E> {
  public j0.a.d<E> flowable;
  public l0.o.b.a<l0.k> onFinishFunction;
  public l0.o.b.l<? super RetrofitException, ?> onErrorFunction;
  public l0.o.b.a<l0.k> onStartFunction;
  /** Runs once when the flowable completes (not after an error). */
  public l0.o.b.a<l0.k> onCompleteFunction;

  public SubscriptionBuilder(j0.a.d<E> flowable) {
    l0.o.c.g.e(flowable, "flowable");
    this.flowable = flowable;
  }

  public final j0.a.t.c_2 subscribe(final l0.o.b.l<? super E, ?> onSuccessFunction) {
    l0.o.c.g.e(onSuccessFunction, "onSuccessFunction");
    // BundleHandler comes first in the chain, so each BaseBundle has handle called before
    // onSuccessFunction receives it.
    return flowable.k().i(BundleHandler.INSTANCE).o(j0.a.z.a.c).j(j0.a.s.a.a.a()).l(new j0.a.v.d<E>() {
      @Override
      public final void accept(E item) {
        // With two items, onStart, onSuccess and onFinish each run twice in that order, so onStart
        // is not a one-time hook.
        l0.o.b.a<l0.k> startFunction = onStartFunction;
        if (startFunction != null) {
          startFunction.invoke();
        }
        onSuccessFunction.a(item);
        l0.o.b.a<l0.k> finishFunction = onFinishFunction;
        if (finishFunction != null) {
          finishFunction.invoke();
        }
      }
    }, new j0.a.v.d<Throwable>() {
      @Override
      public final void accept(Throwable throwable) {
        l0.o.b.a<l0.k> startFunction = onStartFunction;
        if (startFunction != null) {
          startFunction.invoke();
        }
        l0.o.b.l<? super RetrofitException, ?> errorFunction = onErrorFunction;
        // Without an onError callback, the error is still bracketed by onStart and onFinish, but
        // nothing receives the throwable.
        if (errorFunction != null) {
          l0.o.c.g.d(throwable, "throwable");
          errorFunction.a(RetrofitException.Companion.createException(throwable));
        }
        l0.o.b.a<l0.k> finishFunction = onFinishFunction;
        if (finishFunction != null) {
          finishFunction.invoke();
        }
      }
    }, new j0.a.v.a() {
      @Override
      public final void run() {
        l0.o.b.a<l0.k> completeFunction = onCompleteFunction;
        if (completeFunction != null) {
          completeFunction.invoke();
        }
      }
    }, j0.a.w.e.b.i.INSTANCE);
  }

  public final SubscriptionBuilder<E> onError(l0.o.b.l<? super RetrofitException, ?> function) {
    l0.o.c.g.e(function, "onErrorFunction");
    this.onErrorFunction = function;
    return this;
  }

  /** subscribe, under the name some callers use; takes an l0.o.b.l or a Kotlin Function1. */
  public final j0.a.t.c_2 a(kotlin.jvm.functions.Function1 onSuccessFunction) {
    return subscribe(onSuccessFunction instanceof l0.o.b.l ? (l0.o.b.l) onSuccessFunction : onSuccessFunction::invoke);
  }
}
