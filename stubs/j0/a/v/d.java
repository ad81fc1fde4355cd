// Stands for io.reactivex.functions.Consumer (RxJava 2.2).
package j0.a.v;

import io.reactivex.functions.Consumer;

public interface d<T> extends Consumer<T> {
}
