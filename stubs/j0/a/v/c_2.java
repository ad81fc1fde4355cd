// Stands for io.reactivex.functions.BiPredicate (RxJava 2.2); a(x, y) = test(x, y).
package j0.a.v;

import io.reactivex.functions.BiPredicate;

public interface c_2<T1, T2> extends BiPredicate<T1, T2> {

    boolean a(T1 t1, T2 t2);

    @Override
    default boolean test(T1 t1, T2 t2) {
        return a(t1, t2);
    }
}
