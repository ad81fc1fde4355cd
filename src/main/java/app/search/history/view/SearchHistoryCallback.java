/*
 * Callback for the stored search history: it receives the whole loaded list, the clearing of all
 * entries, and single entries added or removed.
 */
package app.search.history.view;

import java.util.List;

import live.arca.android.model.database.SearchHistory;

public interface SearchHistoryCallback {

    void onHistoryLoaded(List<SearchHistory> searchHistories);

    void onCleared();

    void onItemAdded(SearchHistory searchHistory);

    void onItemRemoved(SearchHistory searchHistory);
}
