/*
 * Whatever its name suggests, the callback only sets the duration text of its holder's item view;
 * its first argument is ignored, and the second must be a String or the cast throws.
 */
package app.ui.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.id.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.o.c.Lambda;

public final class MediaItemClickListener
        extends Lambda
        implements Function2 {
    public final AlbumItemViewHolder holder;

    public MediaItemClickListener(AlbumItemViewHolder holder) {
        super(2);
        this.holder = holder;
    }

    @Override
    public Object invoke(final Object selectionView, final Object duration) {
        View localView = this.holder.itemView;
        ((TextView)localView.findViewById(ViewIds.textAlbumItemDuration)).setText((String)duration);

        return Unit.INSTANCE;
    }
}
