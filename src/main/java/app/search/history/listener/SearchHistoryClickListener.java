/*
 * Receives a row's search history entry when it is clicked or deleted.
 */
package app.search.history.listener;

import live.arca.android.model.database.SearchHistory;

public interface SearchHistoryClickListener {
    void onItemClicked(SearchHistory searchHistory);

    void onItemDeleted(SearchHistory searchHistory);
}
