/*
 * One-argument function that ignores its input and returns l0.k.a.
 */
package app.rx;

public final class NoOpFunction extends l0.o.c.h implements l0.o.b.l {
  public static final NoOpFunction INSTANCE = new NoOpFunction();

  public NoOpFunction() {
    super(1);
  }

  @Override
  public Object a(Object obj) {
    return l0.k.a;
  }
}
