// Stands for io.reactivex.processors.PublishProcessor (RxJava 2.2, final): a Flowable over a real one; d(value) = onNext.
package j0.a.y;

import io.reactivex.processors.PublishProcessor;

import org.reactivestreams.Subscriber;

public final class b<T> extends j0.a.d<T> {
    public final PublishProcessor<T> real = PublishProcessor.create();

    public void d(T value) {
        real.onNext(value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        real.subscribe(subscriber);
    }
}
