/*
 * Calls onLoadMore when a downward scroll brings the visible rows within four items of the list's
 * end. Calls onReachedBottom on any scroll-state change while the list cannot scroll further down.
 * Subclasses must implement onLoadMore; onReachedBottom does nothing unless overridden.
 */
package app.article;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Asks for more items when the list is scrolled down close to its end.
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public int visibleCount;
    public int totalItemCount;
    public int firstVisibleItem;

    public EndlessScrollListener(final LinearLayoutManager layoutManager) {
        super();

        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (!recyclerView.canScrollVertically(1)) {
            onReachedBottom();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.visibleCount = recyclerView.getChildCount();
        this.totalItemCount = this.layoutManager.getItemCount();
        this.firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();

        if (this.totalItemCount == 0) {
            return;
        }

        if (dy > 0) {
            // For example, 10 visible children starting at position 36 in a list of 50 give 10 +
            // 36 + 4 = 50, so it loads; starting at 35 it would not. It fires again on each
            // further downward scroll while the condition holds.
            if (this.visibleCount + this.firstVisibleItem + 4 >= this.totalItemCount) {
                onLoadMore();
            }
        }
    }

    public void onReachedBottom() {
    }

    public abstract void onLoadMore();
}
