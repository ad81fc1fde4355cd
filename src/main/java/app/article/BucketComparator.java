/*
 * Orders map entries by their string values, ignoring case by lower-casing both values before
 * comparing; BucketLoader uses it to sort buckets by name.
 */
package app.article;

import java.util.Comparator;
import java.util.Map;

public final class BucketComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T left, final T right) {
        final String s1 = (String) ((Map.Entry) left).getValue();

        final String str1 = s1.toLowerCase();

        final String s2 = (String) ((Map.Entry) right).getValue();

        final String str2 = s2.toLowerCase();

        return i0.f.a.e.c0.g.K(str1, str2);
    }
}
