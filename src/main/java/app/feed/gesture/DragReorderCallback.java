/*
 * Turns a row drag into single-step moves plus one final report. onMove forwards each step to the
 * listener right away and records where the drag began and where it last landed. The override a
 * calls the superclass first, then reports that whole span once through onMoveFinished. Both
 * positions go back to -1 afterwards, so each new drag starts fresh.
 */
package app.feed.gesture;

import h0.s.e.RecyclerView;

import app.chat.listener.ScrollListener;

import h0.s.e.q;

import l0.o.c.g;

public final class DragReorderCallback extends q.d {

    public final ScrollListener listener;

    // Positions where the current drag started and ended; -1 when unset
    public int dragFrom;

    public int dragTo;

    public DragReorderCallback(ScrollListener listener) {
        g.e(listener, "listener");
        this.listener = listener;
        this.dragFrom = -1;
        this.dragTo = -1;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.b0 viewHolder) {
        g.e(recyclerView, "recyclerView");
        g.e(viewHolder, "viewHolder");
        super.a(recyclerView, viewHolder);
        // Nothing is reported when no step happened or the row ended where it began (for example
        // dragFrom 2 and dragTo 2). The positions are still cleared here so the next drag does not
        // inherit them.
        if (this.dragFrom == -1 || this.dragTo == -1 || this.dragFrom == this.dragTo) {
            this.dragFrom = -1;
            this.dragTo = -1;
            return;
        }
        this.listener.onMoveFinished(this.dragFrom, this.dragTo);
        this.dragFrom = -1;
        this.dragTo = -1;
    }

    /** Rows move up and down. */
    @Override
    public int getMovementFlags(androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(androidx.recyclerview.widget.ItemTouchHelper.UP | androidx.recyclerview.widget.ItemTouchHelper.DOWN, 0);
    }

    /** Each step of a drag moves the row at once; the drag's first and latest positions are kept for clearView. */
    @Override
    public boolean onMove(androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder,
            androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (this.dragFrom == -1) {
            this.dragFrom = from;
        }
        this.dragTo = to;
        this.listener.moveItem(from, to);
        return true;
    }
}
