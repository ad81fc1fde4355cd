/*
 * Sets an image view's icon from the given resource id and tints it with the colour of the
 * bookmark's role, so the icon and its colour come from different sources.
 */
package app.bookmarks.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.article.ContextResourcesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

import live.arca.android.model.database.Bookmark;

public final class BindRoleIcon extends Lambda implements Function2<AppCompatImageView, Integer, Unit> {
   public final BookmarkViewHolder holder;
   public final Bookmark bookmark;

   @Override
   public Unit invoke(AppCompatImageView view, Integer iconRes) {
      // Unboxing means a null iconRes throws NullPointerException.
      view.setImageResource(((Number) iconRes).intValue());
      view.setColorFilter(ContextResourcesKt.getColorCompat(this.holder.itemView.getContext(), this.bookmark.getRole().colorRes));
      return Unit.INSTANCE;
   }

   public BindRoleIcon(BookmarkViewHolder holder, Bookmark bookmark) {
      super(2);
      this.holder = holder;
      this.bookmark = bookmark;
   }
}
