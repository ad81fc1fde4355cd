// Stands for androidx.core.content.ContextCompat (R8 name h0.h.f.a).
package h0.h.f;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a {
  private a() {
  }

  /** checkSelfPermission(Context, String). */
  public static int a(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission);
  }

  /** getColor(Context, int). */
  public static int c(Context context, int id) {
    return ContextCompat.getColor(context, id);
  }
}
