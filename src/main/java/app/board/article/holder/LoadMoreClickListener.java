/*
 * Forwards taps on a load-more row to the feed listener, and reads the holder's item at tap time
 * so that a cleared item produces no call.
 */
package app.board.article.holder;

import android.view.View;

import app.feed.items.LoadMoreItem;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final LoadMoreViewHolder holder;

    public LoadMoreClickListener(final LoadMoreViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        final LoadMoreViewHolder holder = this.holder;
        final LoadMoreItem selectedItem = holder.selectedItem;
        // selectedItem is null after onRecycled, so taps on a recycled row are ignored.
        if (selectedItem != null) {
            holder.listener.onArticleSelected(selectedItem);
        }
    }
}
