/*
 * Holds a load-more row whose button reports taps through LoadMoreClickListener, which reads both
 * the listener and selectedItem from this holder.
 */
package app.board.article.holder;

import android.view.View;
import android.widget.LinearLayout;

import app.feed.events.FeedEventListener;
import app.feed.items.LoadMoreItem;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadMoreViewHolder extends DisposableViewHolder {

    /*
     * Properties
     */
    public final FeedEventListener listener;
    /**
     * Read by the click listener at tap time, where null means the tap does nothing.
     */
    public LoadMoreItem selectedItem;

    /*
     * Constructors
     */
    public LoadMoreViewHolder(final View view, final FeedEventListener listener, final DefaultConstructorMarker marker) {
        super(view);
        this.listener = listener;

        // Setup event handlers
        view.<LinearLayout>findViewById(ViewIds.rootLoadMoreButton).setOnClickListener(new LoadMoreClickListener(this));
    }

    /*
     * Lifecycle
     */
    @Override
    public void onRecycled() {
        // Clearing the item on recycle stops a reused row from reporting the item it showed
        // before.
        this.selectedItem = null;
    }
}
