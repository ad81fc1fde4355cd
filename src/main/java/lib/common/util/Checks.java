package lib.common.util;

/**
 * Argument checks for public entry points.
 */
public final class Checks {

    /**
     * Static helpers only; the private constructor blocks instances.
     */
    private Checks() { }

    /**
     * Rejects a null argument, naming it in the message.
     *
     * @param value the argument to check
     * @param name  the argument's name, used in the message
     * @throws NullPointerException if {@code value} is null
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The message names the argument, so a failure shows which parameter was null.
            throw new NullPointerException(name + " must not be null");
        }
    }
}
