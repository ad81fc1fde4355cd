/*
 * Advances the refresh chain: any accepted value calls loadBookmarkAt at the next index, using the
 * presenter and list held in RefreshBookmarksTask.
 */
package app.bookmarks;

public final class LoadStepConsumer<T> implements j0.a.v.d {
   public final RefreshBookmarksTask state;

   public LoadStepConsumer(RefreshBookmarksTask task) {
      this.state = task;
   }

   @Override
   public void accept(Object value) {
      RefreshBookmarksTask task = this.state;
      BookmarkPresenter.loadBookmarkAt(task.presenter, task.bookmarks, task.index + 1);
   }
}
