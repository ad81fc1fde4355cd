/*
 * Action contract for a search history screen: it supplies a slug; takes a category, target, mode,
 * page key or keyword to search; and can delete one entry, clear all history or hide the history
 * list.
 */
package app.search.history.view;

import app.ui.base.action.Action;

import live.arca.android.model.database.SearchHistory;

public interface SearchHistoryView extends Action {

    String getSlug();

    void deleteHistoryItem(SearchHistory searchHistory);

    void setCategory(String categoryId);

    void setTarget(String target);

    void hideSearchHistory();

    void loadPage(String key);

    void setMode(String mode);

    void searchKeyword(String keyword);

    void clearHistory();
}
