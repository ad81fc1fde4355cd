// Stands for io.reactivex.ObservableSource (RxJava 2.2).
package j0.a;

import io.reactivex.ObservableSource;

public interface l<T> extends ObservableSource<T> {
}
