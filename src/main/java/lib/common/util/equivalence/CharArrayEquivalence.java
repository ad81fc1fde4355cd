package lib.common.util.equivalence;

import java.util.Arrays;

/**
 * Shared, stateless strategy that compares char arrays by their contents.
 */
public final class CharArrayEquivalence implements EquivalenceStrategy {
    public static final CharArrayEquivalence INSTANCE = new CharArrayEquivalence();

    private CharArrayEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // Two nulls are equal, one null is unequal, and arrays of different length never match.
        return Arrays.equals((char[]) first, (char[]) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
