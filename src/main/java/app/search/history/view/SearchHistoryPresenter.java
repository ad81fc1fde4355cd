/*
 * Contract for a recyclable item that is told when a search starts and finishes, reports whether
 * search is enabled and accepts a load state.
 */
package app.search.history.view;

import app.enums.LoadState;

import app.feed.listeners.RecyclableItem;

public interface SearchHistoryPresenter extends RecyclableItem {

    void onSearchStarted();

    void onSearchFinished();

    boolean isSearchEnabled();

    void setSearchState(LoadState loadState);
}
