// Stands for io.reactivex.internal.operators.flowable.FlowableSampleTimed (RxJava 2.2).
package j0.a.w.e.b;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.flowable.FlowableSampleTimed;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;

public final class p<T> extends j0.a.d<T> {
    public final FlowableSampleTimed<T> real;

    public p(Flowable<T> source, long period, TimeUnit unit, Scheduler scheduler, boolean emitLast) {
        this.real = new FlowableSampleTimed<>(source, period, unit, scheduler, emitLast);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        real.subscribe(subscriber);
    }
}
