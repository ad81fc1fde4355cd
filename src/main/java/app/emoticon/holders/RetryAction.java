/*
 * Callback set as the page loader's refresh action; running it reloads the holder's pending page.
 */
package app.emoticon.holders;

import l0.k;
import l0.o.c.h;

public final class RetryAction extends h implements l0.o.b.a<k> {
    public final EmoticonPageViewHolder holder;

    public RetryAction(EmoticonPageViewHolder emoticonPageViewHolder) {
        super(0);
        this.holder = emoticonPageViewHolder;
    }

    @Override
    public k invoke() {
        Integer pending = this.holder.pendingPosition;
        // When no page index is pending, a retry does nothing.
        if (pending != null) {
            this.holder.loadPage(pending.intValue());
        }
        return k.a;
    }
}
