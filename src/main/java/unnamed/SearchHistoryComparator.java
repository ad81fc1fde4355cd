/*
 * Compares two search history entries as a Kotlin two-argument function that returns a
 * Comparator-style sign. FIRST puts the largest getCreatedAt first, and SECOND orders by text.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import live.arca.android.model.database.SearchHistory;

public final class SearchHistoryComparator extends Lambda<Integer> implements Function2<SearchHistory, SearchHistory, Integer> {
    public static final SearchHistoryComparator FIRST = new SearchHistoryComparator(0);
    public static final SearchHistoryComparator SECOND = new SearchHistoryComparator(1);

    public final int kind;

    public SearchHistoryComparator(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Integer invoke(SearchHistory o1, SearchHistory o2) {
        switch (kind) {
            case 0: {
                SearchHistory o1ff = o1;
                SearchHistory o2ff = o2;
                // Reading o2 first gives descending order: o1 at 300 and o2 at 100 return -1,
                // which puts o1 first.
                long a = o2ff.getCreatedAt();
                long b = o1ff.getCreatedAt();
                return a < b ? -1 : a == b ? 0 : 1;
            }
            case 1: {
                SearchHistory o1s = o1;
                SearchHistory o2s = o2;
                // Text order is whatever the text's compareTo yields; a null text on o1 throws a
                // NullPointerException.
                return o1s.getText().compareTo(o2s.getText());
            }
            default:
                throw null;
        }
    }
}
