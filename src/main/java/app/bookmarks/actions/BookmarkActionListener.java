/*
 * Two callbacks for a bookmark: one for a click, one for deletion.
 */
package app.bookmarks.actions;

import live.arca.android.model.database.Bookmark;

public interface BookmarkActionListener {
   void onBookmarkClick(Bookmark bookmark);

   void onBookmarkDelete(Bookmark bookmark);
}
