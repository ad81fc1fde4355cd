// Stands for kotlin.collections.EmptyList (its INSTANCE as `t`, raw so it meets any List).
package l0.l;

import java.util.List;

public final class f {
    public static final List t = kotlin.collections.EmptyList.INSTANCE;

    private f() {
    }
}
