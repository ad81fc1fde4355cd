/*
 * Compares one fixed pair of values, either of which may be null, through a chain of comparison
 * functions. addComparator adds a function and returns this same object, so calls can be chained.
 * compare settles the null cases first. If both values are null the result is 0; if only one is
 * null the result is 1 or -1 depending on nullsFirst, with the two cases passing the pair in
 * opposite order. The functions run, in the order they were added, only when both values are
 * non-null.
 */
package app.article;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullableComparator<E> {
    public static final Companion Companion = new Companion(null);
    public final ArrayList<l0.o.b.p<? super E, ? super E, Integer>> comparators;
    public final boolean nullsFirst;
    public final E one;
    public final E two;

    public static final class Companion {
        public Companion(l0.o.c.f marker) {
        }
    }

    public NullableComparator(Object one, Object two, boolean nullsFirst, l0.o.c.f marker) {
        this.one = (E) one;
        this.two = (E) two;
        this.nullsFirst = nullsFirst;
        this.comparators = new ArrayList<>();
    }

    public final NullableComparator<E> addComparator(l0.o.b.p<? super E, ? super E, Integer> comparator) {
        l0.o.c.g.e(comparator, "comparator");
        this.comparators.add(comparator);
        return this;
    }

    public final int compare() {
        if (this.one != null || this.two != null) {
            if (this.one == null) {
                return ((Number) i0.f.a.e.c0.g.p0(this.nullsFirst, -1, 1)).intValue();
            }
            E e = this.two;
            if (e == null) {
                return ((Number) i0.f.a.e.c0.g.p0(this.nullsFirst, 1, -1)).intValue();
            }
            // The first comparator giving a non-zero result decides.
            Iterator<l0.o.b.p<? super E, ? super E, Integer>> it = this.comparators.iterator();
            // The result starts at 0, so a pair is equal when the list is empty or when every
            // function returns 0.
            int iCompare = 0;
            while (it.hasNext()) {
                // The check comes before fetching the next function, so no later function is
                // invoked once one gives a non-zero result. For example, with functions returning
                // 0, then -1, then 5, the result is -1 and the third function never runs.
                if (iCompare != 0) {
                    break;
                }
                iCompare = it.next().invoke(this.one, e).intValue();
            }
            return iCompare;
        }
        return 0;
    }
}
