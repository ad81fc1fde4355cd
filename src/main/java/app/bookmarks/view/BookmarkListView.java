/*
 * Adds list clearing, a refreshing toggle and item-range change notices to ErrorView.
 */
package app.bookmarks.view;

import app.ui.base.action.ErrorView;

public interface BookmarkListView extends ErrorView {
   void clearList();

   void setRefreshing(boolean refreshing);

   void notifyItemRangeChanged(int start, int count);
}
