package lib.common.util.equivalence;

import java.util.Iterator;

/**
 * Shared, stateless strategy that compares what two iterators yield, using both up.
 */
public final class IteratorEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share it.
     */
    public static final IteratorEquivalence INSTANCE = new IteratorEquivalence();

    private IteratorEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An argument that is not an Iterator makes the cast throw a ClassCastException before
        // anything is read.
        return Equivalences.equalsIterator((Iterator) first, (Iterator) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
