/*
 * Consumer that unwraps each Optional and passes its value, which may be null, to the stored
 * function.
 */
package app.rx;

public final class OptionalActionConsumerA<T> implements j0.a.v.d<Optional<T>> {
  public final l0.o.b.l<? super T, l0.k> action;

  @Override
  public final void accept(Optional<T> optional) {
    this.action.a(optional.value);
  }

  public OptionalActionConsumerA(l0.o.b.l<? super T, l0.k> action) {
    this.action = action;
  }
}
