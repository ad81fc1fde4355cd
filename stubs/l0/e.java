// Stands for kotlin.Pair (final in kotlin-stdlib with private fields): `t` = first, `u` = second.
package l0;

import java.io.Serializable;

public final class e<A, B> implements Serializable {
    public final A t;
    public final B u;

    public e(A first, B second) {
        this.t = first;
        this.u = second;
    }

    /** The real kotlin.Pair holding the same two values. */
    public kotlin.Pair<A, B> toKotlin() {
        return new kotlin.Pair<>(t, u);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof e && toKotlin().equals(((e<?, ?>) other).toKotlin());
    }

    @Override
    public int hashCode() {
        return toKotlin().hashCode();
    }

    @Override
    public String toString() {
        return toKotlin().toString();
    }
}
