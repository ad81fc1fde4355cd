package lib.common.util.equivalence;

/**
 * Shared, stateless strategy that compares doubles by {@link Double#compareTo(Double)}.
 */
public final class DoubleEquivalence implements EquivalenceStrategy {
    public static final DoubleEquivalence INSTANCE = new DoubleEquivalence();

    private DoubleEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // Both arguments must be Double; any other type, even a Float, throws ClassCastException.
        return Equivalences.equalsDouble((Double) first, (Double) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
