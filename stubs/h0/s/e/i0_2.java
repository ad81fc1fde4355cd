// Stands for androidx.recyclerview.widget.SortedListAdapterCallback (R8 name h0.s.e.i0_2):
// f = areItemsTheSame, e = areContentsTheSame.
package h0.s.e;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

public abstract class i0_2<T> extends SortedListAdapterCallback<T> {
  public i0_2(RecyclerView.Adapter adapter) {
    super(adapter);
  }

  public abstract boolean f(T item1, T item2);

  public abstract boolean e(T oldItem, T newItem);

  @Override
  public boolean areItemsTheSame(T item1, T item2) {
    return f(item1, item2);
  }

  @Override
  public boolean areContentsTheSame(T oldItem, T newItem) {
    return e(oldItem, newItem);
  }
}
