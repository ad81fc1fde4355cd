// Stands for io.reactivex.internal.functions.ObjectHelper (RxJava 2.2): a = requireNonNull, b = verifyPositive.
package j0.a.w.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b {

    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }

    public static int b(int value, String paramName) {
        return ObjectHelper.verifyPositive(value, paramName);
    }

    private b() {
    }
}
