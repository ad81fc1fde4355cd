// Stands for org.apache.commons.lang3.RandomUtils (R8 name q0.a.a.b.a).
package q0.a.a.b;

import org.apache.commons.lang3.RandomUtils;

public final class a {
    private a() {
    }

    /** nextBytes(count) */
    public static byte[] a(int count) {
        return RandomUtils.nextBytes(count);
    }
}
