/*
 * Predicate that is true when a bookmark's id equals the owner's id; deleteBookmark in
 * BookmarkPresenter builds one from the deleted bookmark.
 */
package app.bookmarks;

import l0.o.b.l;
import l0.o.c.h;

import live.arca.android.model.database.Bookmark;

public final class BookmarkIdPredicate extends h implements l {
   public final Bookmark owner;

   @Override
   public Object a(Object o) {
      Bookmark targetBookmark = (Bookmark) o;
      return targetBookmark.getId() == this.owner.getId();
   }

   public BookmarkIdPredicate(Bookmark owner) {
      super(1);
      this.owner = owner;
   }
}
