package app.memo.list;

import i0.f.a.e.c0.g;

import java.util.Comparator;

import live.arca.android.model.database.QuaviVio;

/**
 * Orders the memos of one group by their key (the nickname or id the memo is about).
 */
public final class MemoComparator<T> implements Comparator<T> {
    /**
     * The comparator holds no state, so one shared instance serves every sort.
     */
    public static final MemoComparator INSTANCE = new MemoComparator();

    @Override
    public final int compare(T first, T second) {
        // compareValues puts a null key before any non-null one. The casts throw if an item is not
        // a QuaviVio.
        return g.K(((QuaviVio) first).memoKey, ((QuaviVio) second).memoKey);
    }
}
