package lib.common.util.equivalence;

/**
 * Shared, stateless strategy that compares floats by {@link Float#compareTo(Float)}.
 */
public final class FloatEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share it.
     */
    public static final FloatEquivalence INSTANCE = new FloatEquivalence();

    private FloatEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An argument that is not a Float makes the cast throw a ClassCastException.
        return Equivalences.equalsFloat((Float) first, (Float) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
