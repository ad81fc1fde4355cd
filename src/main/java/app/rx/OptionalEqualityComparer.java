/*
 * Treats two Optionals as equal when l0.o.c.g.a is true for their values; the wrapper objects
 * themselves are not compared.
 */
package app.rx;

public final class OptionalEqualityComparer<T1, T2> implements j0.a.v.c_2<Optional<Object>, Optional<Object>> {
  public static final OptionalEqualityComparer INSTANCE = new OptionalEqualityComparer();

  @Override
  public boolean a(Optional<Object> t1, Optional<Object> t2) {
    l0.o.c.g.e(t1, "t1");
    l0.o.c.g.e(t2, "t2");
    return l0.o.c.g.a(t1.value, t2.value);
  }
}
