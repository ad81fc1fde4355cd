// Stands for io.reactivex.internal.functions.Functions (RxJava 2.2): c = EMPTY_ACTION, e = ON_ERROR_MISSING.
package j0.a.w.b;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class a {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    private a() {
    }
}
