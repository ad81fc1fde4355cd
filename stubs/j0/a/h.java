// Stands for io.reactivex.Maybe (RxJava 2.2): a real Maybe; b(callable) = fromCallable.
package j0.a;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

import java.util.concurrent.Callable;

public abstract class h<T> extends Maybe<T> {

    /** The real source as an h: itself when it already is one, otherwise an h that subscribes to it. */
    public static <T> h<T> wrap(final MaybeSource<T> source) {
        if (source instanceof h) {
            return (h<T>) source;
        }
        return new h<T>() {
            @Override
            protected void subscribeActual(MaybeObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** fromCallable */
    public static <T> h<T> b(Callable<? extends T> callable) {
        return wrap(Maybe.<T>fromCallable(callable));
    }
}
