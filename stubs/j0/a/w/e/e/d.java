// Stands for io.reactivex.internal.operators.single.SingleMap (RxJava 2.2).
package j0.a.w.e.e;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;

public final class d<T, R> extends j0.a.o<R> {
    public final SingleMap<T, R> real;

    public d(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.real = new SingleMap<>(source, mapper);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        real.subscribe(observer);
    }
}
