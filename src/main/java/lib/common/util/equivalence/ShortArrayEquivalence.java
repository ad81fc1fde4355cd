package lib.common.util.equivalence;

import java.util.Arrays;

/**
 * Shared, stateless strategy that compares short arrays by their contents.
 */
public final class ShortArrayEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share it.
     */
    public static final ShortArrayEquivalence INSTANCE = new ShortArrayEquivalence();

    private ShortArrayEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // Two null arrays count as equal, one null never does, and different lengths never match.
        return Arrays.equals((short[]) first, (short[]) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
