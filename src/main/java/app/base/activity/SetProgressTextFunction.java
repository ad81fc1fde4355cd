/*
 * Two-argument function that writes progressMessage into the given TextView and returns k.a.
 * showProgressMessage passes the shared INSTANCE, which keeps no state between calls.
 */
package app.base.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;

import l0.k;
import l0.o.b.p;
import l0.o.c.g;
import l0.o.c.h;

public final class SetProgressTextFunction
  extends h
  implements p<TextView, String, k> {
  public static final SetProgressTextFunction INSTANCE =
    new SetProgressTextFunction();

  public SetProgressTextFunction() {
    super(2);
  }

  @Override
  public k invoke(
    TextView view,
    @NonNull String progressMessage
  ) {
    g.e(progressMessage, "progressMessage");
    g.d(view, "view");

    view.setText(progressMessage);
    return k.a;
  }
}
