// Stands for io.reactivex.Observable (RxJava 2.2): a real Observable; h(item) = just, i(onNext) = subscribe.
package j0.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import j0.a.t.c_2;

public abstract class k<T> extends Observable<T> implements l<T> {

    /** The real source as a k: itself when it already is one, otherwise a k that subscribes to it. */
    public static <T> k<T> wrap(final ObservableSource<T> source) {
        if (source instanceof k) {
            return (k<T>) source;
        }
        return new k<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** just */
    public static <T> k<T> h(T item) {
        return wrap(Observable.just(item));
    }

    /** subscribe(onNext) */
    public final c_2 i(Consumer<? super T> onNext) {
        return c_2.wrap(subscribe(onNext));
    }
}
