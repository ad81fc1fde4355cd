/*
 * Two-argument function that passes its first argument, cast to View, to l0.o.c.g.e, then ignores
 * the second and returns l0.k.a.
 */
package app.rx;

import android.view.View;

public final class IgnoreViewFunction extends l0.o.c.h implements l0.o.b.p {
  public static final IgnoreViewFunction INSTANCE = new IgnoreViewFunction();

  public IgnoreViewFunction() {
    super(2);
  }

  @Override
  public Object invoke(Object view, Object obj) {
    l0.o.c.g.e((View) view, "<anonymous parameter 0>");
    return l0.k.a;
  }
}
