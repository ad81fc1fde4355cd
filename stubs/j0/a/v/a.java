// Stands for io.reactivex.functions.Action (RxJava 2.2).
package j0.a.v;

import io.reactivex.functions.Action;

public interface a extends Action {
}
