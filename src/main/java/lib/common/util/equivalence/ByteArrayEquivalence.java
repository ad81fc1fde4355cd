/*
 * Stateless singleton strategy that treats two byte arrays as equivalent when both are null or
 * have the same length and equal bytes in order.
 */
package lib.common.util.equivalence;

import java.util.Arrays;

public final class ByteArrayEquivalence implements EquivalenceStrategy {
    public static final ByteArrayEquivalence INSTANCE = new ByteArrayEquivalence();

    private ByteArrayEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        return Arrays.equals((byte[]) first, (byte[]) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
