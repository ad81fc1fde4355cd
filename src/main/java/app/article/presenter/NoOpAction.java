/*
 * Zero-argument callback that does nothing but return Unit; the static INSTANCE lets callers share
 * one object.
 */
package app.article.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

public final class NoOpAction
  extends Lambda
  implements Function0 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  @Override
  public Object invoke() {
    return Unit.INSTANCE;
  }

  public NoOpAction() {
    super(0);
  }
}
