/*
 * Consumer adapter that hands each item to the wrapped one-argument function and ignores its
 * result.
 */
package app.rx;

public final class ActionConsumerA<T> implements j0.a.v.d<T> {
  public final l0.o.b.l<? super T, l0.k> action;

  public ActionConsumerA(l0.o.b.l<? super T, l0.k> action) {
    this.action = action;
  }

  @Override
  public final void accept(T t) {
    this.action.a(t);
  }
}
