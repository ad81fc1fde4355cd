/*
 * Action whose run calls the stored no-argument function once each time.
 */
package app.rx;

public final class InvokeRunnable implements j0.a.v.a {
  public final l0.o.b.a action;

  public InvokeRunnable(l0.o.b.a action) {
    this.action = action;
  }

  @Override
  public final void run() {
    this.action.invoke();
  }
}
