package app.search.history.view;

import app.ui.base.action.Action;

import live.arca.android.model.database.SearchHistory;

/**
 * View side of the search history screen; the slug from getSlug identifies what the history
 * belongs to.
 */
public interface SearchHistoryView extends Action {

    String getSlug();

    void showHistoryItem(SearchHistory searchHistory);

    void showSearchResults(String searchText);

    void showSearchText(String searchText);

    void hideSearchHistory();

    void showSearchError(String errorMessage);

    void showDeleteError(String errorMessage);

    void showSuggestion(String suggestion);

    void clearHistory();
}
