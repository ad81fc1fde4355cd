/*
 * Single callback that receives the loaded bookmarks as a list.
 */
package app.bookmarks.view;

import java.util.List;

import live.arca.android.model.database.Bookmark;

public interface BookmarksCallback {
   void onBookmarksLoaded(List<Bookmark> bookmarks);
}
