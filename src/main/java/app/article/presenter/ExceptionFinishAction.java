/*
 * Closes the activity after a failed request, but only when the exception's HTTP status reports
 * itself as terminal; the activity is reached through the owner's outer reference.
 */
package app.article.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

import live.arca.android.model.exception.RetrofitException;

public final class ExceptionFinishAction
  extends Lambda
  implements Function0 {
  public final ActivityHolder owner;

  public final RetrofitException exception;

  @Override
  public Object invoke() {
    if(exception.getHttpStatus().isTerminal()) {
      owner.outer.activity.finish();
    }
    return Unit.INSTANCE;
  }

  public ExceptionFinishAction(ActivityHolder owner, RetrofitException exception) {
    super(0);
    this.owner = owner;
    this.exception = exception;
  }
}
