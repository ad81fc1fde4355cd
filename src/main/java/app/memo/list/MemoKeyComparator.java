/*
 * Orders IdentifierType-keyed map entries by g.K of their keys' code fields; setMemos uses it to
 * order the memo groups.
 */
package app.memo.list;

import app.enums.IdentifierType;

import i0.f.a.e.c0.g;

import java.util.Comparator;
import java.util.Map;

public final class MemoKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return g.K(((IdentifierType)((Map.Entry)first).getKey()).code, ((IdentifierType)((Map.Entry)second).getKey()).code);
    }
}
