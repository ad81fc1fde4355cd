package lib.common.util.equivalence;

/**
 * Shared, stateless strategy that compares string buffers by their text.
 */
public final class StringBufferEquivalence implements EquivalenceStrategy {
    /**
     * The private constructor leaves INSTANCE as the only instance, so callers share this one
     * object.
     */
    public static final StringBufferEquivalence INSTANCE = new StringBufferEquivalence();

    private StringBufferEquivalence() { }

    @Override
    public final boolean equivalent(Object first, Object second) {
        // An argument that is not a StringBuffer makes the cast throw a ClassCastException.
        return Equivalences.equalsStringBuffer((StringBuffer) first, (StringBuffer) second);
    }

    @Override
    public boolean isDefault() {
        return EquivalenceDefaults.isDefault(this);
    }
}
