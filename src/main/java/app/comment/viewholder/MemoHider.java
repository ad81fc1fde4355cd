/*
 * Resets the header memo view, then asks the holder to run its memo binding again.
 */
package app.comment.viewholder;

import android.widget.TextView;

import app.core.ActionType;
import app.ui.id.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

public final class MemoHider extends Lambda implements Function0 {
    public final PostHeaderViewHolder holder;

    @Override
    public Object invoke() {
        TextView view = (TextView) holder.itemView.findViewById(ViewIds.textArticleHeaderMemo);
        // The same n1 call with FALSE that PostHeaderViewHolder.onRecycled applies to this view;
        // it runs before BIND_MEMO is dispatched so the rebinding starts from that state.
        i0.f.a.e.c0.g.n1(view, Boolean.FALSE, 0, 2);
        holder.dispatchActions(ActionType.BIND_MEMO);
        return Unit.INSTANCE;
    }

    public MemoHider(PostHeaderViewHolder holder) {
        super(0);
        this.holder = holder;
    }
}
