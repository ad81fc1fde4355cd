// Stands for kotlin.collections.EmptySet (its INSTANCE as `t`, raw so it meets any Set).
package l0.l;

import java.util.Set;

public final class h {
    public static final Set t = kotlin.collections.EmptySet.INSTANCE;

    private h() {
    }
}
