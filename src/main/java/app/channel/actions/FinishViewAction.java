/*
 * Callback that closes the channel screen by calling finish on the presenter's view.
 * handleRetrofitError passes it to onRetrofitError when a failed first load should end the screen.
 */
package app.channel.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

public final class FinishViewAction extends Lambda implements Function0<Unit> {
  public final ChannelPresenter presenter;

  @Override
  public Unit invoke() {
    presenter.view2.finish();
    return Unit.INSTANCE;
  }

  public FinishViewAction(ChannelPresenter presenter) {
    super(0);
    this.presenter = presenter;
  }
}
