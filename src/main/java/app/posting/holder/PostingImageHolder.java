/*
 * Row holder for an image or other media attachment. bind clears the previous image and loads
 * item.getUri() into the image view. It then passes each button's condition to n1: retry for
 * ERROR, loading for LOADING, preview for remote media. Last, it fills the media-type tag from
 * item.getFormat(). The retry and preview buttons use ImageClickListener instances that read
 * listener and currentItem2 from this holder at click time.
 */
package app.posting.holder;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.chat.listener.AttachmentListener;
import app.chat.model.MediaMessage;
import app.chat.model.RemoteMediaMessage;
import app.core.GlideUtilsKt;
import app.enums.LoadState;
import app.ui.id.ViewIds;

import i0.b.a.h;
import i0.b.a.i;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import live.arca.android.view.borderlayout.BorderLayout;

public final class PostingImageHolder
extends BasePostingHolder {
    public final AttachmentListener listener;
    public MediaMessage currentItem2;

    public final void bind(MediaMessage item) {
        super.setItem(item);
        currentItem2 = item;
        // The old request goes to l and the view is reset to transparent, so a reused row does not
        // show the previous item's picture while the new one loads.
        i clearManager = GlideUtilsKt.getRequestManagerFromView(itemView);
        if (clearManager != null) {
            clearManager.l((AppCompatImageView) itemView.findViewById(ViewIds.imagePostingImage));
        }
        ((AppCompatImageView) itemView.findViewById(ViewIds.imagePostingImage)).setImageResource(android.R.color.transparent);
        i requestManager = GlideUtilsKt.getRequestManagerFromView(itemView);
        if (requestManager != null) {
            Uri uri = item.getUri();
            // The request is built directly from the manager's t and u fields with Drawable.class.
            // Its Y is set to the uri and b0 to true before the option below is applied.
            h request = new h(requestManager.t, requestManager, Drawable.class, requestManager.u);
            request.Y = uri;
            request.b0 = true;
            h optionRequest = (h) request.l(i0.b.a.n.w.g.i.b_5, Boolean.TRUE);
            if (optionRequest != null) {
                optionRequest.x((AppCompatImageView) itemView.findViewById(ViewIds.imagePostingImage));
            }
        }
        FrameLayout retryButton = itemView.findViewById(ViewIds.buttonPostingImageRetry);
        // Retry and loading are keyed to distinct LoadState values, so at most one of them
        // receives true; any other state gives false to both.
        i0.f.a.e.c0.g.n1(retryButton, item.getState() == LoadState.ERROR, 0, 2);
        FrameLayout loadingButton = itemView.findViewById(ViewIds.buttonPostingImageLoading);
        i0.f.a.e.c0.g.n1(loadingButton, item.getState() == LoadState.LOADING, 0, 2);
        FrameLayout previewButton = itemView.findViewById(ViewIds.buttonPostingImagePreview);
        i0.f.a.e.c0.g.n1(previewButton, item instanceof RemoteMediaMessage, 0, 2);
        // The callback writes the format uppercased into the media-type text; for example, "png"
        // is shown as "PNG".
        Function2<BorderLayout, String, Unit> tagCallback = new Function2<BorderLayout, String, Unit>() {
            @Override
            public Unit invoke(BorderLayout layout, String format) {
                ((TextView) itemView.findViewById(ViewIds.textPostingMediaType)).setText(format.toUpperCase());

                return Unit.INSTANCE;
            }
        };
        i0.f.a.e.c0.g.l1((BorderLayout) itemView.findViewById(ViewIds.tagPostingMediaType), item.getFormat(), tagCallback);
    }

    public PostingImageHolder(View itemView, AttachmentListener listener) {
        super(itemView, listener);
        this.listener = listener;
        FrameLayout imageLayout = itemView.findViewById(ViewIds.layoutPostingImage);
        // The two click listeners below differ only in index: 0 selects the retry branch and 1 the
        // preview branch of ImageClickListener.
        i0.f.a.e.c0.g.n1(imageLayout, true, 0, 2);
        ((FrameLayout) itemView.findViewById(ViewIds.buttonPostingImageRetry)).setOnClickListener(new ImageClickListener(0, this));
        ((FrameLayout) itemView.findViewById(ViewIds.buttonPostingImagePreview)).setOnClickListener(new ImageClickListener(1, this));
    }

    @Override
    public void onRecycled() {
        // With currentItem2 cleared, retry and preview clicks do nothing until the next bind.
        currentItem2 = null;
    }
}
