package app.rx;

/**
 * Holder whose value may be null; null stands for an empty result.
 */
public final class Optional<T> {
  public final T value;

  public Optional() {
    this.value = null;
  }

  // Default-argument constructor; the masked flag is not used.
  public Optional(Object unused, int flags) {
    int mask = flags & 1;
    this.value = null;
  }

  public Optional(T value) {
    this.value = value;
  }
}
