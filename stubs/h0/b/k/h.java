// Stands for androidx.appcompat.app.AppCompatActivity (R8 name h0.b.k.h).
package h0.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class h extends AppCompatActivity {
  /** ComponentActivity's mOnBackPressedDispatcher, read by the app as {@code x}. */
  public final BackDispatcher x = new BackDispatcher();

  /** getDelegate(). */
  public j w1() {
    // A new wrapper on each call, around the one delegate.
    return new j(getDelegate());
  }

  /**
   * androidx.activity.OnBackPressedDispatcher: {@code b()} = onBackPressed(). Not a one-letter name:
   * it would hide the subclasses' imports.
   */
  public final class BackDispatcher {
    public void b() {
      getOnBackPressedDispatcher().onBackPressed();
    }
  }
}
