/*
 * Same as IgnoreArgFunction1: a one-argument function returning l0.k.a whatever it receives.
 */
package app.rx;

public final class IgnoreArgFunction2 extends l0.o.c.h implements l0.o.b.l {
  public static final IgnoreArgFunction2 INSTANCE = new IgnoreArgFunction2();

  public IgnoreArgFunction2() {
    super(1);
  }

  @Override
  public Object a(Object obj) {
    return l0.k.a;
  }
}
