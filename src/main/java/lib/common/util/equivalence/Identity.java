package lib.common.util.equivalence;

/**
 * Utilities for comparing two objects based on identity instead of equality. This enables comparisons based on
 * references so both operands must be the same instance, otherwise they are not considered equal.
 */
public final class Identity {

    /**
     * Determines whether both arguments refer to the same instance of the types supplied.
     *
     * @param <T>    the type of both arguments to test
     * @param first  the first argument to test
     * @param second the second argument to test
     * @return true if both items refer to the same instance, false otherwise.
     */
    public static <T> boolean same(T first, T second) {
        // Reference comparison only, so two equal but distinct strings give false; two nulls give
        // true.
        return first == second;
    }
}
