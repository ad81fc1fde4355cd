package lib.common.util.equivalence;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Shared, stateless strategy that compares atomic longs by their current values.
 */
public final class AtomicLongEquivalence implements EquivalenceStrategy {
    public static final AtomicLongEquivalence INSTANCE = new AtomicLongEquivalence();

    private AtomicLongEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An AtomicInteger argument throws ClassCastException at the cast; the two atomic types
        // are never compared.
        return Equivalences.equalsAtomicLong((AtomicLong) first, (AtomicLong) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
