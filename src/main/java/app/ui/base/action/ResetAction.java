/*
 * Shared callback that does nothing: invoke only returns Unit. The single INSTANCE holds no state,
 * so it can be reused everywhere.
 */
package app.ui.base.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

public final class ResetAction extends Lambda implements Function0<Unit> {
  public static final ResetAction INSTANCE = new ResetAction();

  public ResetAction() {
    super(0);
  }

  @Override
  public Unit invoke() {
    return Unit.INSTANCE;
  }
}
