/*
 * Action whose run calls the stored one-argument function with null each time.
 */
package app.rx;

public final class NullRunnable implements j0.a.v.a {
  public final l0.o.b.l<?, l0.k> action;

  public NullRunnable(l0.o.b.l<?, l0.k> action) {
    this.action = action;
  }

  @Override
  public final void run() {
    this.action.a(null);
  }
}
