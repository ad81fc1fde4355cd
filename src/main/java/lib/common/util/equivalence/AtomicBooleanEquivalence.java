package lib.common.util.equivalence;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared, stateless strategy that compares atomic booleans by their current values.
 */
public final class AtomicBooleanEquivalence implements EquivalenceStrategy {
    public static final AtomicBooleanEquivalence INSTANCE = new AtomicBooleanEquivalence();

    private AtomicBooleanEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // The result reflects the values at the moment of reading; either may change right after
        // the call.
        return Equivalences.equalsAtomicBoolean((AtomicBoolean) first, (AtomicBoolean) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
