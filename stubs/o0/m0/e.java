// Stands for okhttp3.internal.Util (R8 name o0.m0.e).
package o0.m0;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class e {
    private e() {
    }

    /** checkDuration(name, duration, unit): the duration in milliseconds */
    public static int c(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
