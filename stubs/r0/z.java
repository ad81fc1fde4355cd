// Stands for retrofit2.Platform (R8 name r0.z): the JVM platform, which has the Java 8 types and no
// callback executor of its own.
package r0;

import java.util.concurrent.Executor;

public final class z {
    public static final z c = new z(true);

    /** hasJava8Types */
    public final boolean a;

    z(boolean hasJava8Types) {
        this.a = hasJava8Types;
    }

    /** defaultCallbackExecutor() */
    public Executor a() {
        return null;
    }
}
