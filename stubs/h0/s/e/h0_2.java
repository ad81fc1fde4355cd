// Stands for androidx.recyclerview.widget.SortedList (R8 name h0.s.e.h0_2); field h = mSize.
package h0.s.e;

import androidx.recyclerview.widget.SortedList;

import java.util.Collection;

public class h0_2<T> extends SortedList<T> {
  /** mSize, read by the adapters as their item count. */
  public int h;

  public h0_2(Class<T> klass, i0_2<T> callback) {
    super(klass, callback);
  }

  /** get(int). */
  public T b(int index) {
    return get(index);
  }

  /** replaceAll(Collection). */
  public void d(Collection<T> items) {
    replaceAll(items);
    // Only d updates h; SortedList keeps mSize current.
    h = size();
  }
}
