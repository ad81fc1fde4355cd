package lib.common.util.equivalence;

/**
 * Shared, stateless strategy that compares string builders by their text.
 */
public final class StringBuilderEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share this one
     * object.
     */
    public static final StringBuilderEquivalence INSTANCE = new StringBuilderEquivalence();

    private StringBuilderEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An argument that is not a StringBuilder makes the cast throw a ClassCastException.
        return Equivalences.equalsStringBuilder((StringBuilder) first, (StringBuilder) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
