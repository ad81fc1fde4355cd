/*
 * Row holder for an emoticon message. bind stores the item through setItem and loads item.url into
 * the emoticon image view, using the request manager that GlideUtilsKt finds from the row. Because
 * setItem runs this class's onRecycled first, the manager's l call on the same image view comes
 * before every new load, and it runs again whenever the row is recycled.
 */
package app.posting.holder;

import android.view.View;
import android.widget.ImageView;

import app.chat.listener.MessageListener;
import app.chat.model.EmoticonMessage;
import app.core.GlideUtilsKt;
import app.ui.id.ViewIds;

import i0.b.a.h;
import i0.b.a.i;
import i0.b.a.n.u.k;

public final class PostingEmoticonHolder
extends BasePostingHolder {
    public final void bind(EmoticonMessage item) {
        super.setItem(item);
        i requestManager = GlideUtilsKt.getRequestManagerFromView(itemView);
        // Each step of the chain is null-checked; a null at any point leaves the image view
        // untouched instead of failing.
        if (requestManager != null) {
            i0.b.a.r.a options = (h) requestManager.n(i0.f.a.e.c0.g.E1(item.url)).f(k.b);
            if (options != null) {
                h request = (h) options.b();
                if (request != null) {
                    request.x((ImageView) itemView.findViewById(ViewIds.imagePostingEmoticon));
                }
            }
        }
    }

    public PostingEmoticonHolder(View itemView, MessageListener listener) {
        super(itemView, listener);
        ImageView emoticonView = itemView.findViewById(ViewIds.imagePostingEmoticon);
        i0.f.a.e.c0.g.n1(emoticonView, true, 0, 2);
    }

    @Override
    public void onRecycled() {
        i requestManager = GlideUtilsKt.getRequestManagerFromView(itemView);
        if (requestManager != null) {
            requestManager.l((ImageView) itemView.findViewById(ViewIds.imagePostingEmoticon));
        }
    }
}
