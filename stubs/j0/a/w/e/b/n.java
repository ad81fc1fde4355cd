// Stands for io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest (RxJava 2.2).
package j0.a.w.e.b;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;

import org.reactivestreams.Subscriber;

public final class n<T> extends j0.a.d<T> {
    public final FlowableOnBackpressureLatest<T> real;

    public n(Flowable<T> source) {
        this.real = new FlowableOnBackpressureLatest<>(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        real.subscribe(subscriber);
    }
}
