// Stands for io.reactivex.internal.operators.flowable.FlowableFlatMap (RxJava 2.2).
package j0.a.w.e.b;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableFlatMap;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class f<T, U> extends j0.a.d<U> {
    public final FlowableFlatMap<T, U> real;

    public f(Flowable<T> source, Function<? super T, ? extends Publisher<? extends U>> mapper, boolean delayErrors,
            int maxConcurrency, int bufferSize) {
        this.real = new FlowableFlatMap<>(source, mapper, delayErrors, maxConcurrency, bufferSize);
    }

    @Override
    protected void subscribeActual(Subscriber<? super U> subscriber) {
        real.subscribe(subscriber);
    }
}
