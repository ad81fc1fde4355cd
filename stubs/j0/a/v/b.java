// Stands for io.reactivex.functions.BiFunction (RxJava 2.2); a(x, y) = apply(x, y).
package j0.a.v;

import io.reactivex.functions.BiFunction;

public interface b<T1, T2, R> extends BiFunction<T1, T2, R> {

    R a(T1 t1, T2 t2);

    @Override
    default R apply(T1 t1, T2 t2) {
        return a(t1, t2);
    }
}
