// Stands for androidx.lifecycle.Lifecycle (R8 name h0.o.e); only its Event enum (e.a) is used.
package h0.o;

import androidx.lifecycle.Lifecycle;

public abstract class e {
  private e() {
  }

  /** Lifecycle.Event; each constant maps to the real one of the same name. */
  public enum a {
    /**
     * ON_CREATE, ON_DESTROY and ON_ANY are missing.
     */
    ON_START, ON_RESUME, ON_PAUSE, ON_STOP;

    public Lifecycle.Event real() {
      return Lifecycle.Event.valueOf(name());
    }
  }
}
