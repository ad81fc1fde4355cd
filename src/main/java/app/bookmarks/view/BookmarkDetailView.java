package app.bookmarks.view;

import app.ui.base.action.Action;

import live.arca.android.model.database.Bookmark;

/**
 * Screen for one bookmark, with loading, message and retry hooks.
 */
public interface BookmarkDetailView extends Action {
   void showCategory(String category);

   void hideLoading();

   void showMessage(String message);

   void showBookmark(Bookmark bookmark);

   void onRetry();
}
