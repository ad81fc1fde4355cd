package lib.common.util.equivalence;

import java.util.Enumeration;

/**
 * Shared, stateless strategy that compares what two enumerations yield, using both up.
 */
public final class EnumerationEquivalence implements EquivalenceStrategy {
    public static final EnumerationEquivalence INSTANCE = new EnumerationEquivalence();

    private EnumerationEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // Both enumerations are spent after the call; pass fresh ones if the elements are needed
        // afterwards.
        return Equivalences.equalsEnumeration((Enumeration) first, (Enumeration) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
