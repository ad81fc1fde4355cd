// Stands for kotlin.ranges.CharRange (final in kotlin-stdlib): a view over the real range.
package l0.p;

import java.util.Iterator;

import kotlin.ranges.CharRange;

public final class c_2 implements Iterable<Character> {
    private final CharRange real;

    public c_2(char start, char endInclusive) {
        this.real = new CharRange(start, endInclusive);
    }

    @Override
    public Iterator<Character> iterator() {
        return real.iterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && real.equals(((c_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
