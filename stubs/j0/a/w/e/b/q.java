// Stands for io.reactivex.internal.operators.flowable.FlowableScalarXMap.ScalarXMapFlowable (RxJava 2.2,
// package-private): built by FlowableScalarXMap.scalarXMap.
package j0.a.w.e.b;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableScalarXMap;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class q<T, R> extends j0.a.d<R> {
    public final Flowable<R> real;

    public q(T value, Function<? super T, ? extends Publisher<? extends R>> mapper) {
        this.real = FlowableScalarXMap.scalarXMap(value, mapper);
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> subscriber) {
        real.subscribe(subscriber);
    }
}
