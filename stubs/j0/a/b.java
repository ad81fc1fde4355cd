// Stands for io.reactivex.Completable (RxJava 2.2): a real Completable; a(callable) = fromCallable.
package j0.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

import java.util.concurrent.Callable;

public abstract class b extends Completable {

    /** The real source as a b: itself when it already is one, otherwise a b that subscribes to it. */
    public static b wrap(final CompletableSource source) {
        if (source instanceof b) {
            return (b) source;
        }
        return new b() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }

    /** fromCallable */
    public static b a(Callable<?> callable) {
        return wrap(Completable.fromCallable(callable));
    }
}
