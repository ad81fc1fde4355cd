// Stands for the R8 holder h0.x.t of ExoPlayer's com.google.android.exoplayer2.util.Assertions statics.
package h0.x;

import com.google.android.exoplayer2.util.Assertions;

public final class t {
  private t() {
  }

  /** Assertions.checkState(boolean). */
  public static void A(boolean expression) {
    Assertions.checkState(expression);
  }

  /** Assertions.checkNotNull(T). */
  public static <T> T y(T reference) {
    return Assertions.checkNotNull(reference);
  }
}
