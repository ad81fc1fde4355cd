package lib.common.util.equivalence;

import java.util.Collection;

/**
 * Shared, stateless strategy that compares collections element by element in iteration order.
 */
public final class CollectionEquivalence implements EquivalenceStrategy {
    public static final CollectionEquivalence INSTANCE = new CollectionEquivalence();

    private CollectionEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // Order matters, so two sets with the same elements in different iteration order may
        // differ.
        return Equivalences.equalsCollection((Collection) first, (Collection) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
