package lib.common.util.equivalence;

import java.util.Arrays;

/**
 * Shared, stateless strategy that compares boolean arrays by their contents.
 */
public final class BooleanArrayEquivalence implements EquivalenceStrategy {
    public static final BooleanArrayEquivalence INSTANCE = new BooleanArrayEquivalence();

    private BooleanArrayEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // Arrays.equals: two nulls are equal, one null is unequal, and lengths must match.
        return Arrays.equals((boolean[]) first, (boolean[]) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
