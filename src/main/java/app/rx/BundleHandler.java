/*
 * Pass-through mapping: a BaseBundle has handle called with the application context, and then
 * every value is returned unchanged.
 */
package app.rx;

import live.arca.android.global.App;
import live.arca.android.model.bundle.BaseBundle;

public final class BundleHandler<T, R> implements j0.a.v.f {
  public static final BundleHandler INSTANCE = new BundleHandler();

  @Override
  public final Object apply(Object obj) {
    if (obj instanceof BaseBundle) {
      ((BaseBundle) obj).handle(App.getAppContext());
    }
    return obj;
  }
}
