/*
 * Stateless shared function that reports whether two bookmarks have the same status, ignoring
 * every other field; both arguments must be non-null.
 */
package app.bookmarks.adapter;

import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

import live.arca.android.model.database.Bookmark;

public final class StatusComparator extends Lambda implements Function2<Bookmark, Bookmark, Boolean> {
   public static final StatusComparator INSTANCE = new StatusComparator();

   @Override
   public Boolean invoke(Bookmark t1, Bookmark t2) {
      return t1.getStatus() == t2.getStatus();
   }

   public StatusComparator() {
      super(2);
   }
}
