/*
 * Shows a bookmark's status in the row's status TextView, setting its colour and then its text in
 * two passes over the same status. Migration complete, network error and server error each map to
 * a colour and a string key. A null bookmark gets the same grey colour and none key as an
 * unrecognised status. The text is fetched through getStringByName with a key string rather than a
 * resource id.
 */
package app.bookmarks.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.id.ViewIds;
import app.article.ContextResourcesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l0.o.c.Lambda;

import live.arca.android.R;
import live.arca.android.model.database.Bookmark;

public final class BindStatusText extends Lambda implements Function1<Bookmark, Unit> {
   public final BookmarkViewHolder holder;

   @Override
   public Unit invoke(Bookmark bookmark) {
      View itemView = this.holder.itemView;
      TextView colorView = (TextView) itemView.findViewById(ViewIds.textBookmarkStatus);
      Integer textStatus = null;
      Integer colorStatus;
      // A null bookmark leaves the status null, which none of the checks below match.
      if (bookmark != null) {
         colorStatus = bookmark.getStatus();
      } else {
         colorStatus = null;
      }

      // Any other status shows as none.
      Context context;
      int colorRes;
      // For example, STATUS_NETWORK_ERROR gives orange400 here and the network_error key below;
      // both chains must list the same statuses to stay in step.
      if (colorStatus != null && colorStatus.intValue() == Bookmark.STATUS_MIGRATION_COMPLETE) {
         context = this.holder.itemView.getContext();
         colorRes = R.color.green400;
      } else if (colorStatus != null && colorStatus.intValue() == Bookmark.STATUS_NETWORK_ERROR) {
         context = this.holder.itemView.getContext();
         colorRes = R.color.orange400;
      } else if (colorStatus != null && colorStatus.intValue() == Bookmark.STATUS_SERVER_ERROR) {
         context = this.holder.itemView.getContext();
         colorRes = R.color.red400;
      } else {
         context = this.holder.itemView.getContext();
         colorRes = R.color.grey700;
      }

      colorView.setTextColor(ContextResourcesKt.getColorCompat(context, colorRes));
      View textItemView = this.holder.itemView;
      // The same view is looked up again, so both passes act on the one status TextView.
      TextView textView = (TextView) textItemView.findViewById(ViewIds.textBookmarkStatus);
      if (bookmark != null) {
         textStatus = bookmark.getStatus();
      }

      Context textContext;
      String key;
      if (textStatus != null && textStatus.intValue() == Bookmark.STATUS_MIGRATION_COMPLETE) {
         textContext = this.holder.itemView.getContext();
         key = "bookmark.status.complete";
      } else if (textStatus != null && textStatus.intValue() == Bookmark.STATUS_NETWORK_ERROR) {
         textContext = this.holder.itemView.getContext();
         key = "bookmark.status.network_error";
      } else if (textStatus != null && textStatus.intValue() == Bookmark.STATUS_SERVER_ERROR) {
         textContext = this.holder.itemView.getContext();
         key = "bookmark.status.server_error";
      } else {
         textContext = this.holder.itemView.getContext();
         key = "bookmark.status.none";
      }

      // The key is a plain string, so renaming a status string means changing it here too.
      textView.setText(ContextResourcesKt.getStringByName(textContext, key));
      return Unit.INSTANCE;
   }

   public BindStatusText(BookmarkViewHolder holder) {
      super(1);
      this.holder = holder;
   }
}
