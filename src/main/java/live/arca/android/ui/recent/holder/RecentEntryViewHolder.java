/*
 * Binds one row of the recent list. The constructor sets a click handler on the row's root layout,
 * and that handler passes whichever entity is bound at the moment of the click to the listener.
 * The entity field is set from outside the holder and cleared in onRecycled. onRecycled also gets
 * a request manager for the row's context and passes the row's user image view to it.
 */
package live.arca.android.ui.recent.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import i0.b.a.i;

import l0.o.c.g;

import app.ui.id.ViewIds;
import live.arca.android.model.entity.RecentEntity;
import app.ui.disposable.adapter.DisposableViewHolder;
import live.arca.android.ui.recent.click.RecentClickListener;

public final class RecentEntryViewHolder extends DisposableViewHolder {

    /**
     * Bound entry; null until it is assigned, and null again after recycling, in which case clicks
     * are ignored.
     */
    public RecentEntity entity;

    @Override
    public void onRecycled() {
        i requestManager = null;
        // Cleared first, so a click that arrives after recycling finds null and reports nothing.
        this.entity = null;
        Context context = i0.a.c.a.a.F(this.itemView, "itemView", "itemView.context", "context");
        // The image loader may be unavailable for this context; then there is nothing to clear.
        try {
            requestManager = i0.b.a.b.f(context);
        } catch (Exception ignored) {
        }
        // Null here means the lookup threw, so the image view is left untouched.
        if (requestManager != null) {
            View view = this.itemView;
            g.d(view, "itemView");
            requestManager.l((AppCompatImageView) view.findViewById(ViewIds.imageUserRecentItem));
        }
    }

    public RecentEntryViewHolder(View view, final RecentClickListener recentClickListener) {
        super(view);
        g.e(view, "itemView");
        g.e(recentClickListener, "listener");
        LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.rootUserRecentItem);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Read at click time rather than captured in the constructor, so the listener gets
                // the entity bound when the click happens.
                RecentEntity recentEntity = RecentEntryViewHolder.this.entity;
                if (recentEntity != null) {
                    recentClickListener.onRecentClick(recentEntity);
                }
            }
        });
    }
}
