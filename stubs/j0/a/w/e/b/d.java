// Stands for io.reactivex.internal.operators.flowable.FlowableEmpty (RxJava 2.2); u = INSTANCE.
package j0.a.w.e.b;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

public final class d extends j0.a.d<Object> {
    public static final d u = new d();

    private d() {
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        Flowable.empty().subscribe(subscriber);
    }
}
