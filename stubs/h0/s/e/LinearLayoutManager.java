// Stands for androidx.recyclerview.widget.LinearLayoutManager, kept under its real name by R8 but
// with renamed members: Q1 = setReverseLayout.
package h0.s.e;

import android.content.Context;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
  public LinearLayoutManager(Context context) {
    super(context);
  }

  /** setReverseLayout. */
  public void Q1(boolean reverseLayout) {
    setReverseLayout(reverseLayout);
  }
}
