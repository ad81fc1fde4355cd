/*
 * States of a paged list view: idle, loading, error, and an empty state updated from an item
 * count.
 */
package app.search.listener;

public interface PageListView {
    void showIdle();
    void showLoading();
    void showError();
    void updateEmptyState(int itemCount);
}
