// Stands for io.reactivex.functions.Predicate (RxJava 2.2).
package j0.a.v;

import io.reactivex.functions.Predicate;

public interface g<T> extends Predicate<T> {
}
