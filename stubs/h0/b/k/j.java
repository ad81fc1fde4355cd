// Stands for androidx.appcompat.app.AppCompatDelegate (R8 name h0.b.k.j); a view over the real
// delegate, whose constructor is package-private.
package h0.b.k;

import androidx.appcompat.app.AppCompatDelegate;

public final class j {
  public final AppCompatDelegate real;

  public j(AppCompatDelegate real) {
    this.real = real;
  }

  /** setDefaultNightMode(int). */
  public static void p(int mode) {
    AppCompatDelegate.setDefaultNightMode(mode);
  }

  /** setContentView(int). */
  public void m(int layoutResId) {
    real.setContentView(layoutResId);
  }
}
