// Stands for io.reactivex.functions.Function (RxJava 2.2).
package j0.a.v;

import io.reactivex.functions.Function;

public interface f<T, R> extends Function<T, R> {
}
