package lib.common.util.hash;

import java.util.Arrays;

/**
 * Builds a hash code from a seed and a sequence of values, in the usual multiply-by-31 way.
 */
public final class HashCodeBuilder {
    private int hash;

    /**
     * @param seed the starting value, for example a superclass's hash code
     */
    public HashCodeBuilder(int seed) {
        this.hash = seed;
    }

    /**
     * Seeds the hash with the object's class name, so equal values of different classes tend to
     * hash apart while the result stays the same from run to run.
     *
     * @param object the object whose hash code is being built
     */
    public HashCodeBuilder(Object object) {
        // A null object throws a NullPointerException here.
        this(object.getClass().getName().hashCode());
    }

    public void appendInt(int value) {
        // Overflow wraps silently. For example, hash 7 with value 2 gives 7 * 31 + 2 = 219.
        hash = hash * 31 + value;
    }

    /**
     * Arrays are hashed by their contents, as the equivalence rules compare them by contents.
     */
    public void appendObject(Object value) {
        final int valueHash;
        if (value != null && value.getClass().isArray()) {
            // The one-element wrapper lets deepHashCode pick the right overload for primitive and
            // nested arrays alike.
            valueHash = Arrays.deepHashCode(new Object[] { value });
        } else {
            // Null adds 0, so a null still shifts the hash by one multiplication.
            valueHash = (value == null) ? 0 : value.hashCode();
        }
        appendInt(valueHash);
    }

    public int toHashCode() {
        return hash;
    }
}
