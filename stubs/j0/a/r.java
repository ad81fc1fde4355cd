// Stands for io.reactivex.SingleOnSubscribe (RxJava 2.2); a(emitter) = subscribe(emitter), always given an a_2.
package j0.a;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import j0.a.w.e.e.a.a_2;

public interface r<T> extends SingleOnSubscribe<T> {

    void a(p<T> emitter);

    @Override
    default void subscribe(SingleEmitter<T> emitter) {
        a(new a_2<>(emitter));
    }
}
