package shared.android.view.ext.binding;

import android.view.View;

import i0.f.a.e.c0.g;

import kotlin.jvm.functions.Function2;

/** The app's binding helper under its own name; the code is in i0.f.a.e.c0.g. */
public final class UtilsKt {
  private UtilsKt() {
  }

  /**
   * The view, value and binder are forwarded unchanged.
   */
  public static void applyIfExists(View view, Object value, Function2 binder) { g.l1(view, value, binder); }
}
