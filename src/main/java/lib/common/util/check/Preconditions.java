package lib.common.util.check;

/**
 * Internal state checks: a failed one means a bug in the caller, not bad input.
 */
public final class Preconditions {

    private Preconditions() { }

    /**
     * @param value the value that must be present at this point
     * @throws NullPointerException if {@code value} is null
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            // No message, since a failure here points at a bug rather than at input.
            throw new NullPointerException();
        }
    }
}
