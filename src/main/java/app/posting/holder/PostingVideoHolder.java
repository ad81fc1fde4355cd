/*
 * Row holder for a video link preview built from item.meta. bind stores the item, then hands the
 * image URL, the title and the description to l1, each with its target view and a callback. For
 * the image the callback is a local one that loads the URL into the video image view; for the
 * title and description it is a shared TextSetter instance that sets the text.
 */
package app.posting.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.chat.listener.MessageListener;
import app.chat.model.VideoLinkMessage;
import app.core.GlideUtilsKt;
import app.ui.id.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import live.arca.android.view.borderlayout.BorderLayout;

public final class PostingVideoHolder
extends BasePostingHolder {
    public final void bind(VideoLinkMessage item) {
        super.setItem(item);
        Function2<BorderLayout, String, Unit> imageCallback = new Function2<BorderLayout, String, Unit>() {

            @Override
            public Unit invoke(BorderLayout layout, String url) {
                // Every branch returns Unit.INSTANCE; a missing request manager or request leaves
                // the image view as it was.
                i0.b.a.i requestManager = GlideUtilsKt.getRequestManagerFromView(itemView);
                if (requestManager != null) {
                    i0.b.a.h request = (i0.b.a.h) requestManager.n(url).b();
                    if (request != null) {
                        request.x((AppCompatImageView) itemView.findViewById(ViewIds.imagePostingVideo));
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        };
        i0.f.a.e.c0.g.l1((BorderLayout) itemView.findViewById(ViewIds.imageFramePostingVideo), item.meta.getImageUrl(), imageCallback);
        i0.f.a.e.c0.g.l1((TextView) itemView.findViewById(ViewIds.textPostingVideoTitle), item.meta.getTitle(), TextSetter.title);
        i0.f.a.e.c0.g.l1((TextView) itemView.findViewById(ViewIds.textPostingVideoDescription), item.meta.getDescription(), TextSetter.descr);
    }

    public PostingVideoHolder(View itemView, MessageListener listener) {
        // The listener only reaches the base class, for the drag handle and delete button; this
        // holder keeps no reference to it.
        super(itemView, listener);
        LinearLayout videoLayout = itemView.findViewById(ViewIds.layoutPostingVideo);
        i0.f.a.e.c0.g.n1(videoLayout, true, 0, 2);
    }

}
