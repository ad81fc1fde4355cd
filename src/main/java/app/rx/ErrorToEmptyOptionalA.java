/*
 * Maps a throwable to an Optional holding null; an argument that is not a Throwable fails the
 * cast.
 */
package app.rx;

public final class ErrorToEmptyOptionalA<T, R> implements j0.a.v.f {
  public static final ErrorToEmptyOptionalA INSTANCE = new ErrorToEmptyOptionalA();

  @Override
  public final Object apply(Object obj) {
    Throwable th = (Throwable) obj;
    l0.o.c.g.e(th, "it");
    return new Optional(null);
  }
}
