/*
 * Ignores the throwable and calls the stored function with null, so a failure reaches it as an
 * absent value.
 */
package app.rx;

public final class ErrorNullConsumer<T> implements j0.a.v.d<Throwable> {
  public final l0.o.b.l<? super T, l0.k> action;

  @Override
  public final void accept(Throwable th) {
    this.action.a(null);
  }

  public ErrorNullConsumer(l0.o.b.l<? super T, l0.k> action) {
    this.action = action;
  }
}
