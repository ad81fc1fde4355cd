// Stands for io.reactivex.internal.fuseable.ScalarCallable (RxJava 2.2).
package j0.a.w.c;

import io.reactivex.internal.fuseable.ScalarCallable;

public interface e<T> extends ScalarCallable<T> {
}
