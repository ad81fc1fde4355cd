/*
 * Orders option items by label; both arguments are cast to Item, so any other element type throws
 * ClassCastException.
 */
package app.bookmark.options;

import app.search.model.Item;

import i0.f.a.e.c0.g;

import java.util.Comparator;

public final class LabelComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T first, final T second) {
        return g.K(((Item<?>) first).label, ((Item<?>) second).label);
    }
}
