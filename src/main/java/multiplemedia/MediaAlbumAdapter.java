/*
 * Grid adapter for a media picker whose selection state lives in the superclass's items and
 * selectedIds. Each cell is a width-based square layout wrapping the holder_media layout, bound
 * through an AlbumItemViewHolder. Binding marks GIFs by file name, loads the thumbnail through
 * Glide only while the hosting activity is alive, shows a formatted duration for timed media, and
 * shows a selection number derived from the item id's place in selectedIds, so the badge follows
 * the order in which items were picked.
 */
package multiplemedia;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import h0.s.e.RecyclerView;

import app.ui.id.ViewIds;
import app.media.adapter.SelectableMediaAdapter;
import app.ui.album.AlbumItemViewHolder;
import app.ui.album.AlbumSelectionCountBinder;
import app.ui.album.MediaItemClickListener;
import app.media.model.MediaItem;
import app.media.view.SelectionView;
import app.core.GlideUtilsKt;

import i0.b.a.h;
import i0.b.a.i;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.view.borderlayout.BorderLayout;
import live.arca.android.view.squarelayout.WidthBasedSquareLayout;

public final class MediaAlbumAdapter extends SelectableMediaAdapter {
    public MediaAlbumAdapter(SelectionView selectionView, ArrayList selectedIds, int mask) {
        // A new empty list is passed when bit 2 of the mask is set, otherwise the given selected
        // ids.
        super(selectionView, (mask & 2) != 0 ? new ArrayList() : selectedIds, 0, 4);
    }

    @Override
    public RecyclerView.b0 a0(ViewGroup viewGroup, int viewType) {
        g.e(viewGroup, "parent");
        WidthBasedSquareLayout widthBasedSquareLayout = new WidthBasedSquareLayout(viewGroup.getContext(), null, 0, 6);
        widthBasedSquareLayout.addView(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_media, (ViewGroup) widthBasedSquareLayout, false));
        return new AlbumItemViewHolder(widthBasedSquareLayout, this);
    }

    @Override
    public void Z(RecyclerView.b0 viewHolder, int position) {
        String durationText;
        AlbumItemViewHolder albumItemViewHolder = (AlbumItemViewHolder) viewHolder;
        g.e(albumItemViewHolder, "holder");
        MediaItem itemAtPosition = (MediaItem) this.items.get(position);
        g.d(itemAtPosition, "items[position]");
        MediaItem mediaItem = itemAtPosition;
        // The lookup result plus one gives the 1-based selection number; values at or below zero
        // later hide the badge.
        int selectionNumber = l0.l.c_2.h(this.selectedIds, ((MediaItem) this.items.get(position)).id) + 1;
        g.e(mediaItem, "mediaItem");
        g.e(mediaItem, "mediaItem");
        albumItemViewHolder.selectedItem = mediaItem;
        BorderLayout borderLayout = (BorderLayout) albumItemViewHolder.t.findViewById(ViewIds.iconAlbumItemSelectionGif);
        String fileName = mediaItem.name;
        // The GIF marker depends on the file name tested against ".gif"; a null name counts as not
        // a GIF.
        i0.f.a.e.c0.g.n1(borderLayout, fileName != null && l0.s.d.b(fileName, ".gif", true), 0, 2);
        Context context = albumItemViewHolder.t.getContext();
        if (!(context instanceof Activity)) {
            context = null;
        }
        Activity activity = (Activity) context;
        // Glide is never asked to load into a finishing activity, and a view whose context is not
        // an Activity gets no thumbnail.
        if (!(activity == null || activity.isFinishing())) {
            i requestManagerFromView = GlideUtilsKt.getRequestManagerFromView(albumItemViewHolder.t);
            if (requestManagerFromView != null) {
                Uri uri = mediaItem.uri;
                h request = new h(requestManagerFromView.t, requestManagerFromView, Drawable.class, requestManagerFromView.u);
                request.Y = uri;
                request.b0 = true;
                i0.b.a.r.a optionRequest = (h) request.l(i0.b.a.n.w.g.i.b_5, Boolean.TRUE);
                if (optionRequest != null) {
                    h transformedRequest = (h) optionRequest.b();
                    if (transformedRequest != null) {
                        transformedRequest.x((ImageView) albumItemViewHolder.t.findViewById(ViewIds.imageAlbumItem));
                    }
                }
            }
        }
        FrameLayout frameLayout = (FrameLayout) albumItemViewHolder.t.findViewById(ViewIds.viewAlbumItemDuration);
        Long duration = mediaItem.duration;
        // A missing or zero duration yields null text, which is passed on instead of a formatted
        // time.
        if (duration == null || duration.longValue() == 0) {
            durationText = null;
        } else {
            long longValue = duration.longValue();
            // The test is strictly greater than one hour in milliseconds: a 90-minute clip uses
            // H:mm:ss, while exactly one hour still uses m:ss.
            durationText = q0.a.a.b.b.a.a(duration, longValue > TimeUnit.HOURS.toMillis(1) ? "H:mm:ss" : "m:ss");
        }
        i0.f.a.e.c0.g.l1(frameLayout, durationText, new MediaItemClickListener(albumItemViewHolder));
        BorderLayout borderLayout2 = (BorderLayout) albumItemViewHolder.t.findViewById(ViewIds.borderAlbumItemSelectionCount);
        // Negative or zero numbers become 0 and then null, so only selected items get a count
        // badge.
        Integer valueOf = Integer.valueOf(selectionNumber <= 0 ? 0 : selectionNumber);
        i0.f.a.e.c0.g.l1(borderLayout2, valueOf.intValue() > 0 ? valueOf : null, new AlbumSelectionCountBinder(albumItemViewHolder));
    }
}
