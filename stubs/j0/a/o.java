// Stands for io.reactivex.Single (RxJava 2.2): a real Single with R8's names for the operators the app calls.
package j0.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

import j0.a.t.c_2;

public abstract class o<T> extends Single<T> {

    /** The real source as an o: itself when it already is one, otherwise an o that subscribes to it. */
    public static <T> o<T> wrap(final SingleSource<T> source) {
        if (source instanceof o) {
            return (o<T>) source;
        }
        return new o<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** create */
    public static <T> o<T> a(SingleOnSubscribe<T> source) {
        return wrap(Single.create(source));
    }

    /** observeOn */
    public final o<T> b(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribe(onSuccess, onError) */
    public final c_2 c(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return c_2.wrap(subscribe(onSuccess, onError));
    }

    /** subscribeOn */
    public final o<T> f(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }
}
