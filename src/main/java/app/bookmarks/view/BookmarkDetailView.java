package app.bookmarks.view;

import app.ui.base.action.Action;

import live.arca.android.model.database.Bookmark;

/**
 * The bookmark list's calls: moving old bookmarks over (all, or those not moved yet), filtering
 * by channel or text, deleting one.
 */
public interface BookmarkDetailView extends Action {
   void setChannel(String slug);

   void migratePartial();

   void setFilter(String filter);

   void deleteBookmark(Bookmark bookmark);

   void migrateAll();
}
