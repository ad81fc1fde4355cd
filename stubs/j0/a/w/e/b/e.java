// Stands for io.reactivex.internal.operators.flowable.FlowableFilter (RxJava 2.2).
package j0.a.w.e.b;

import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.flowable.FlowableFilter;

import org.reactivestreams.Subscriber;

public final class e<T> extends j0.a.d<T> {
    public final FlowableFilter<T> real;

    public e(Flowable<T> source, Predicate<? super T> predicate) {
        this.real = new FlowableFilter<>(source, predicate);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        real.subscribe(subscriber);
    }
}
