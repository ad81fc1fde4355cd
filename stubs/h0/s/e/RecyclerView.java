// Stands for androidx.recyclerview.widget.RecyclerView, which R8 kept under its real name but whose
// members it renamed: k0 = scrollToPosition, h = addOnScrollListener; nested b0 = ViewHolder,
// g = Adapter, h = the adapter's data observable, l = ItemAnimator, r = OnScrollListener.
// Layouts name this class, so the views the files cast to it are real RecyclerViews.
package h0.s.e;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** scrollToPosition. */
  public void k0(int position) {
    scrollToPosition(position);
  }

  /** addOnScrollListener. */
  public void h(OnScrollListener listener) {
    addOnScrollListener(listener);
  }

  /** ViewHolder; t = itemView, e = getAdapterPosition. */
  public abstract static class b0 extends ViewHolder {
    public final View t;

    public b0(View itemView) {
      super(itemView);
      this.t = itemView;
    }

    /** getAdapterPosition: NO_POSITION (-1) while the holder has none. */
    public final int e() {
      return getBindingAdapterPosition();
    }
  }

  /**
   * Adapter. The files override either the short names (a0 = onCreateViewHolder, Z =
   * onBindViewHolder, b = getItemCount, V = getItemViewType, c0 = onViewAttachedToWindow, d0 =
   * onViewRecycled) or the real ones; the real ones hand on to the short ones.
   */
  public abstract static class g<VH extends ViewHolder> extends Adapter<VH> {
    /**
     * The data observable (mObservable); its calls become the adapter's notify calls. Named a_5
     * where the decompiler renamed the field, a where it did not.
     */
    public final h a_5 = new h(this);
    public final h a = a_5;

    public VH a0(ViewGroup parent, int viewType) {
      // Throws until overridden, whereas onCreateViewHolder is abstract in RecyclerView.Adapter.
      throw new UnsupportedOperationException("onCreateViewHolder");
    }

    public void Z(b0 holder, int position) {
    }

    public int b() {
      // Zero items unless overridden, whereas getItemCount is abstract in RecyclerView.Adapter.
      return 0;
    }

    public int V(int position) {
      return 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
      return a0(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
      // A holder that does not extend b0 throws ClassCastException here, unlike
      // RecyclerView.Adapter.
      Z((b0) holder, position);
    }

    @Override
    public int getItemCount() {
      return b();
    }

    @Override
    public int getItemViewType(int position) {
      return V(position);
    }

    /** onViewAttachedToWindow, on any holder. */
    public void c0(ViewHolder holder) {
    }

    /** onViewRecycled, on any holder. */
    public void d0(ViewHolder holder) {
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
      c0(holder);
    }

    @Override
    public void onViewRecycled(VH holder) {
      d0(holder);
    }

    /** notifyItemChanged. */
    public final void W(int position) {
      notifyItemChanged(position);
    }

    /** notifyItemInserted. */
    public final void X(int position) {
      notifyItemInserted(position);
    }

    /** notifyItemRemoved. */
    public final void Y(int position) {
      notifyItemRemoved(position);
    }
  }

  /** The adapter's data observable: b = notifyChanged, e = notifyItemRangeInserted. */
  public static final class h {
    private final Adapter<?> adapter;

    h(Adapter<?> adapter) {
      this.adapter = adapter;
    }

    public void b() {
      adapter.notifyDataSetChanged();
    }

    public void e(int positionStart, int itemCount) {
      adapter.notifyItemRangeInserted(positionStart, itemCount);
    }
  }

  /** ItemAnimator. */
  public abstract static class l extends ItemAnimator {
  }

  /** OnScrollListener, whose onScrollStateChanged is called with a list of this class. */
  public abstract static class OnScrollListener
      extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrollStateChanged(
        androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
      onScrollStateChanged((RecyclerView) recyclerView, newState);
    }
  }

  /** OnScrollListener; a = onScrollStateChanged, on a list of this class. */
  public abstract static class r extends OnScrollListener {
    public void a(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrollStateChanged(
        androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
      a((RecyclerView) recyclerView, newState);
    }
  }
}
