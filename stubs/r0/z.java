// Stands for retrofit2.Platform (R8 name r0.z): the Android platform, which has the Java 8 types and
// runs enqueued calls' callbacks on the main thread.
package r0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class z {
    /**
     * Always true here, where Retrofit sets it only from Android API level 24.
     */
    public static final z c = new z(true);

    /** hasJava8Types */
    public final boolean a;

    z(boolean hasJava8Types) {
        this.a = hasJava8Types;
    }

    /** defaultCallbackExecutor() */
    public Executor a() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
