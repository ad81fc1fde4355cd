// Stands for io.reactivex.functions.Function3 (RxJava 2.2); a(x, y, z) = apply(x, y, z).
package j0.a.v;

import io.reactivex.functions.Function3;

public interface e<T1, T2, T3, R> extends Function3<T1, T2, T3, R> {

    R a(T1 t1, T2 t2, T3 t3);

    @Override
    default R apply(T1 t1, T2 t2, T3 t3) {
        return a(t1, t2, t3);
    }
}
