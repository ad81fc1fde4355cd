/*
 * Orders two bookmarks as a Kotlin two-argument function that returns a Comparator-style sign.
 * FIRST (kind 0) puts the largest getBookmarkedAt first, and SECOND (kind 1) sorts by id.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import live.arca.android.model.database.Bookmark;

public final class BookmarkComparator extends Lambda<Integer> implements l0.o.b.p<Bookmark, Bookmark, Integer> {
    public static final BookmarkComparator FIRST = new BookmarkComparator(0);
    public static final BookmarkComparator SECOND = new BookmarkComparator(1);

    public final int kind;

    public BookmarkComparator(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Integer invoke(Bookmark o1, Bookmark o2) {
        switch (kind) {
            case 0: {
                Bookmark o1ff = o1;
                Bookmark o2ff = o2;
                // Reading o2 first reverses the order. If o1 is at 200 and o2 at 100, then a = 100
                // < b = 200, so -1 puts o1 ahead. Comparing the longs instead of subtracting them
                // cannot overflow.
                long a = o2ff.getBookmarkedAt();
                long b = o1ff.getBookmarkedAt();
                return a < b ? -1 : a == b ? 0 : 1;
            }
            case 1: {
                Bookmark o1s = o1;
                Bookmark o2s = o2;
                // Kind 1 sorts in ascending id order.
                return Intrinsics.compare(o1s.getId(), o2s.getId());
            }
            default:
                throw null;
        }
    }
}
