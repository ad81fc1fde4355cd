// Stands for io.reactivex.Flowable (RxJava 2.2): a real Flowable with R8's names for the operators the app calls.
package j0.a;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import j0.a.t.c_2;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class d<T> extends Flowable<T> {
    /** bufferSize() */
    public static final int t = Flowable.bufferSize();

    /** The real publisher as a d: itself when it already is one, otherwise a d that subscribes to it. */
    public static <T> d<T> wrap(final Publisher<T> source) {
        if (source instanceof d) {
            return (d<T>) source;
        }
        return new d<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                source.subscribe(subscriber);
            }
        };
    }

    /** map */
    public final <R> d<R> i(Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }

    /** observeOn */
    public final d<T> j(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** onBackpressureLatest */
    public final d<T> k() {
        return wrap(onBackpressureLatest());
    }

    /** subscribe(onNext, onError, onComplete, onSubscribe) */
    public final c_2 l(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Subscription> onSubscribe) {
        return c_2.wrap(subscribe(onNext, onError, onComplete, onSubscribe));
    }

    /** subscribeOn */
    public final d<T> o(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }
}
