package lib.common.util.equivalence;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared, stateless strategy that compares atomic integers by their current values.
 */
public final class AtomicIntegerEquivalence implements EquivalenceStrategy {
    public static final AtomicIntegerEquivalence INSTANCE = new AtomicIntegerEquivalence();

    /**
     * Private so INSTANCE is the one instance; isDefault looks it up by identity and rejects
     * copies.
     */
    private AtomicIntegerEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        return Equivalences.equalsAtomicInteger((AtomicInteger) first, (AtomicInteger) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
