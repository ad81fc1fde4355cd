// Stands for io.reactivex.internal.operators.single.SingleCreate.Emitter (RxJava 2.2, package-private):
// hands on to the real emitter; i() = isDisposed, a(value) = onSuccess, b(error) = tryOnError.
package j0.a.w.e.e.a;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

import j0.a.p;

public final class a_2<T> implements p<T> {
    public final SingleEmitter<T> real;

    public a_2(SingleEmitter<T> real) {
        this.real = real;
    }

    public boolean i() {
        return real.isDisposed();
    }

    public void a(T value) {
        real.onSuccess(value);
    }

    public boolean b(Throwable error) {
        return real.tryOnError(error);
    }

    @Override
    public void onSuccess(T value) {
        real.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        real.onError(error);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        real.setDisposable(disposable);
    }

    @Override
    public void setCancellable(Cancellable cancellable) {
        real.setCancellable(cancellable);
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }

    @Override
    public boolean tryOnError(Throwable error) {
        return real.tryOnError(error);
    }
}
