/*
 * Singleton strategy comparing double arrays element by element with Arrays.equals, under which
 * NaN matches NaN while 0.0 and -0.0 differ.
 */
package lib.common.util.equivalence;

import java.util.Arrays;

public final class DoubleArrayEquivalence implements EquivalenceStrategy {
    public static final DoubleArrayEquivalence INSTANCE = new DoubleArrayEquivalence();

    private DoubleArrayEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        return Arrays.equals((double[]) first, (double[]) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
