/*
 * Writes a bookmark's category label into the row's category TextView, given a ChannelPartial that
 * may be null.
 */
package app.bookmarks.adapter;

import android.view.View;
import android.widget.TextView;

import app.ui.id.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l0.o.c.Lambda;

import live.arca.android.model.database.Bookmark;
import live.arca.android.model.database.ChannelPartial;

public final class BindCategory extends Lambda implements Function1<ChannelPartial, Unit> {
   public final BookmarkViewHolder holder;
   public final Bookmark bookmark;

   @Override
   public Unit invoke(ChannelPartial partial) {
      View itemView = this.holder.itemView;
      TextView categoryView = (TextView) itemView.findViewById(ViewIds.textBookmarkCategory);
      String name;
      // A null partial leaves name null, so the fallback below applies.
      if (partial != null) {
         name = partial.getName();
      } else {
         name = null;
      }

      // Falls back to the bookmark's slug when there is no channel name
      categoryView.setText("[" + i0.f.a.e.c0.g.R0(name, this.bookmark.getSlug()) + "]");
      return Unit.INSTANCE;
   }

   public BindCategory(BookmarkViewHolder holder, Bookmark bookmark) {
      super(1);
      this.holder = holder;
      this.bookmark = bookmark;
   }
}
