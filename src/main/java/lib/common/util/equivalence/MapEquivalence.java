package lib.common.util.equivalence;

import java.util.Map;

/**
 * Shared, stateless strategy that compares maps by their keys and the equivalence of their values.
 */
public final class MapEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share it.
     */
    public static final MapEquivalence INSTANCE = new MapEquivalence();

    private MapEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An argument that is not a Map makes the cast throw a ClassCastException.
        return Equivalences.equalsMap((Map) first, (Map) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
