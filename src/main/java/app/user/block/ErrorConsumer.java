package app.user.block;

import j0.a.v.d;

import l0.l.h;
import l0.o.b.l;

public final class ErrorConsumer<T> implements d {

  public final l onError;

  public ErrorConsumer(l onError) {
    this.onError = onError;
  }

  // On failure the callback gets an empty set of blocks.
  @Override
  public void accept(Object o) {
    // The throwable itself is never passed on or logged.
    Throwable throwable = (Throwable) o;
    onError.a(h.t);
  }
}
