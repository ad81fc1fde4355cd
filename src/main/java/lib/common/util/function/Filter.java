package lib.common.util.function;

/**
 * A yes/no test on a value.
 *
 * @param <T> the type of value tested
 */
@FunctionalInterface
public interface Filter<T> {

    /**
     * @param value the value to test
     * @return true if the value passes
     */
    boolean test(T value);
}
