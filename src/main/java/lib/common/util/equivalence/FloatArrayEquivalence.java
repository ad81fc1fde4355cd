package lib.common.util.equivalence;

import java.util.Arrays;

/**
 * Shared, stateless strategy that compares float arrays by their contents.
 */
public final class FloatArrayEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share it.
     */
    public static final FloatArrayEquivalence INSTANCE = new FloatArrayEquivalence();

    private FloatArrayEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // Arrays.equals compares floats by their bits, so NaN matches NaN but 0.0f differs from
        // -0.0f.
        return Arrays.equals((float[]) first, (float[]) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
