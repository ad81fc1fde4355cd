/*
 * Binds a Category2 value to an image view. The icon comes from its iconRes, and the tint from its
 * colorRes, resolved through the holder's item view context.
 */
package app.bookmarks.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.enums.Category2;
import app.article.ContextResourcesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

public final class BindIconColor extends Lambda implements Function2<AppCompatImageView, Category2, Unit> {
   public final BookmarkViewHolder holder;

   @Override
   public Unit invoke(AppCompatImageView view, Category2 mark) {
      view.setImageResource(mark.iconRes);
      view.setColorFilter(ContextResourcesKt.getColorCompat(this.holder.itemView.getContext(), mark.colorRes));
      return Unit.INSTANCE;
   }

   public BindIconColor(BookmarkViewHolder holder) {
      super(2);
      this.holder = holder;
   }
}
