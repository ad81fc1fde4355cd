/*
 * Turns RecyclerView scrolling into onScrollUp and onScrollDown calls. onScrolled sums vertical
 * movement in one direction and fires once when the sum reaches 300 either way.
 * onScrollStateChanged calls onScrollUp on each state change while the list cannot scroll further
 * down.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollDirectionListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!recyclerView.canScrollVertically(1)) {
            onScrollUp();
        }
    }

    // Signed scroll distance in the current direction, capped at 300
    public int scrollDistance = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy == 0) return;

        int direction = dy > 0 ? 1 : -1;

        // A direction change or a zero sum restarts the count from this step alone and fires
        // nothing. For example, dy 120 then 200 gives 120, then min(300, 320) = 300 and
        // onScrollDown; later downward steps return early.
        if (scrollDistance * direction < 0 || scrollDistance == 0) {
            scrollDistance = Math.min(300, direction * dy) * direction;
            return;
        }
        if (scrollDistance * direction < 300) {
            scrollDistance = Math.min(300, direction * (scrollDistance + dy)) * direction;
        } else {
            return;
        }
        if (scrollDistance == 300) onScrollDown(); else if (scrollDistance == -300) onScrollUp();
    }

    public abstract void onScrollUp();

    public abstract void onScrollDown();
}
