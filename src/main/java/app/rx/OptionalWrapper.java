/*
 * Wraps any incoming value, null included, in a new Optional.
 */
package app.rx;

public final class OptionalWrapper<T, R> implements j0.a.v.f {
  public static final OptionalWrapper INSTANCE = new OptionalWrapper();

  @Override
  public final Object apply(Object obj) {
    return new Optional(obj);
  }
}
