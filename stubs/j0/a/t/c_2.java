// Stands for io.reactivex.disposables.Disposable (RxJava 2.2), R8's second name for it (see j0.a.t.c).
package j0.a.t;

import io.reactivex.disposables.Disposable;

public interface c_2 extends c {

    /** The real disposable as a c_2: itself when it already is one, otherwise a view that hands on to it. */
    static c_2 wrap(final Disposable disposable) {
        if (disposable instanceof c_2) {
            return (c_2) disposable;
        }
        return new c_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
