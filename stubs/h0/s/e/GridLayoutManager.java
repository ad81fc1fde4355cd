// Stands for androidx.recyclerview.widget.GridLayoutManager, kept under its real name by R8 but with
// renamed members: c2 = setSpanCount.
package h0.s.e;

import android.content.Context;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
  public GridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  /** setSpanCount. */
  public void c2(int spanCount) {
    setSpanCount(spanCount);
  }
}
