package lib.common.util.equivalence;

import java.util.ArrayList;

/**
 * Shared, stateless strategy that compares array lists element by element.
 */
public final class ArrayListEquivalence implements EquivalenceStrategy {
    public static final ArrayListEquivalence INSTANCE = new ArrayListEquivalence();

    /**
     * INSTANCE stays the only instance; isDefault checks by identity, so another instance would
     * not count.
     */
    private ArrayListEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        return Equivalences.equalsArrayList((ArrayList) first, (ArrayList) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
