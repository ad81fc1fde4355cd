/*
 * Fills the blocked-author label of a post header with a localized message carrying the block's
 * expiry time. The header holder invokes it with two arguments; only the second, an expiry
 * timestamp string, is read, then parsed and reformatted through the shared TimestampFormat.
 */
package app.comment.viewholder;

import android.content.Context;
import android.widget.TextView;

import app.article.ContextResourcesKt;
import app.article.TimestampFormat;
import app.ui.id.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

import live.arca.android.view.borderlayout.BorderLayout;

public final class BlockedAuthorBinder extends Lambda implements Function2 {
    public final PostHeaderViewHolder holder;

    @Override
    public Object invoke(Object o1, Object o2) {
        String expiresAt = (String) o2;
        TextView view = (TextView) holder.itemView.findViewById(ViewIds.textArticleAuthorBlocked);
        Context context = holder.itemView.getContext();
        // The format is looked up by resource name and must hold one string placeholder for the
        // formatted date; a second placeholder would make String.format throw.
        String format = ContextResourcesKt.getStringByName(context, "article.blocked_user");
        TimestampFormat timestampFormat = TimestampFormat.INSTANCE;
        view.setText(String.format(format, timestampFormat.formatDateTime(timestampFormat.parseTimestamp(expiresAt))));
        return Unit.INSTANCE;
    }

    public BlockedAuthorBinder(PostHeaderViewHolder holder) {
        super(2);
        this.holder = holder;
    }
}
