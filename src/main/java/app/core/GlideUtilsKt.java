/*
 * Returns the i object that i0.b.a.b.f yields for a view's context. The two extra view methods
 * only forward to getRequestManagerFromView.
 */
package app.core;

import android.content.Context;
import android.view.View;

import i0.b.a.i;

public final class GlideUtilsKt {
  public static final i getRequestManagerFromView(View view) {
    l0.o.c.g.e(view, "view");
    Context context = view.getContext();
    l0.o.c.g.d(context, "view.context");
    return getRequestManagerOrNull(context);
  }

  /** getRequestManagerFromView under the names the article holders use. */
  public static final i requestManagerOf(View view) {
    return getRequestManagerFromView(view);
  }

  public static final i requestManagerFromView(View view) {
    return getRequestManagerFromView(view);
  }

  public static final i getRequestManagerOrNull(Context context) {
    // Any Exception from the lookup becomes null, so every caller must handle a null result.
    try {
      return i0.b.a.b.f(context);
    } catch (Exception unused) {
      return null;
    }
  }
}
