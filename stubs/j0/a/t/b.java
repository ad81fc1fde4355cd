// Stands for io.reactivex.disposables.CompositeDisposable (RxJava 2.2, a final class): a view over a real one.
package j0.a.t;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

public final class b implements c, DisposableContainer {
    public final CompositeDisposable real = new CompositeDisposable();

    @Override
    public boolean add(Disposable disposable) {
        return real.add(disposable);
    }

    @Override
    public boolean remove(Disposable disposable) {
        return real.remove(disposable);
    }

    @Override
    public boolean delete(Disposable disposable) {
        return real.delete(disposable);
    }

    public void clear() {
        real.clear();
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
