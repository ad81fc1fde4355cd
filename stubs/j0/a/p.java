// Stands for io.reactivex.SingleEmitter (RxJava 2.2).
package j0.a;

import io.reactivex.SingleEmitter;

public interface p<T> extends SingleEmitter<T> {
}
