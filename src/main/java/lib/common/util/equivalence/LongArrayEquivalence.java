package lib.common.util.equivalence;

import java.util.Arrays;

/**
 * Shared, stateless strategy that compares long arrays by their contents.
 */
public final class LongArrayEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share it.
     */
    public static final LongArrayEquivalence INSTANCE = new LongArrayEquivalence();

    private LongArrayEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // Two null arrays count as equal, one null never does, and different lengths never match.
        return Arrays.equals((long[]) first, (long[]) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
