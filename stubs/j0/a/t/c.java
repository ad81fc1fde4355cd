// Stands for io.reactivex.disposables.Disposable (RxJava 2.2) under R8's name; i() = isDisposed, f() = dispose.
package j0.a.t;

import io.reactivex.disposables.Disposable;

public interface c extends Disposable {

    default boolean i() {
        return isDisposed();
    }

    default void f() {
        dispose();
    }
}
