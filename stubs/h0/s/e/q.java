// Stands for androidx.recyclerview.widget.ItemTouchHelper (R8 name h0.s.e.q); only its Callback
// (q.d) is used, on lists and holders of the stand-in h0.s.e.RecyclerView.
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
    public void a(h0.s.e.RecyclerView recyclerView, h0.s.e.RecyclerView.b0 viewHolder) {
      super.clearView(recyclerView, viewHolder);
    }

    /** The list must be the stand-in h0.s.e.RecyclerView, as the app's layouts name it. */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      a((h0.s.e.RecyclerView) recyclerView, (h0.s.e.RecyclerView.b0) viewHolder);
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
