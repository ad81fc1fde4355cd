package lib.common.util.equivalence;

/**
 * Decides whether two values of one registered type count as the same.
 */
public interface EquivalenceStrategy {

    /**
     * @param first  the first value, of the type this strategy is registered for
     * @param second the second value, of the same type
     * @return true if both values count as the same
     */
    boolean equivalent(Object first, Object second);

    /**
     * @return true if this is one of the library's shared default strategies
     */
    boolean isDefault();
}
