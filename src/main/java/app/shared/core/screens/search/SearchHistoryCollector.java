package app.shared.core.screens.search;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.arca.android.model.database.SearchHistory;

/**
 * Hands each list the history query emits to the history adapter. A list that was at its top
 * scrolls back to the top, so a new entry stays in sight; a failed query (null) empties it.
 */
public final class SearchHistoryCollector implements Function1<List<SearchHistory>, Unit> {
    public final SearchHistoryPresenterImpl presenter;

    public SearchHistoryCollector(SearchHistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(List<SearchHistory> histories) {
        // This is read before the list changes, so it reflects the list as it was.
        boolean atTop = presenter.activity.isSearchEnabled();
        // A failed query (null) empties the history instead of leaving the old entries.
        presenter.historyAdapter.setItems(histories != null ? histories : Collections.<SearchHistory>emptyList());
        if (atTop) {
            presenter.activity.onSearchStarted();
        }
        return Unit.INSTANCE;
    }
}
