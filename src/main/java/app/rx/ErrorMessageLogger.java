/*
 * Error consumer that passes only the throwable's message, which may be null, to LoggerKt.log.
 */
package app.rx;

import app.article.LoggerKt;

public final class ErrorMessageLogger<T> implements j0.a.v.d<Throwable> {
  public static final ErrorMessageLogger INSTANCE = new ErrorMessageLogger();

  @Override
  public final void accept(Throwable th) {
    LoggerKt.log(th.getMessage());
  }
}
