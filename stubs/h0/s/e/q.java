// Stands for androidx.recyclerview.widget.ItemTouchHelper (R8 name h0.s.e.q); only its Callback
// (q.d) is used.
package h0.s.e;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class q {
  private q() {
  }

  /**
   * ItemTouchHelper.Callback; a = clearView. The app's subclass declares none of the real abstract
   * methods, so they get neutral defaults here (no movement flags, no move, no swipe).
   */
  public abstract static class d extends ItemTouchHelper.Callback {
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      a(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
  }
}
