/*
 * Error callback for the subscribe request in ChannelPresenter.setSubscribed. It passes the
 * exception and the presenter's settings view to g.p1 and returns Unit.
 */
package app.channel.actions;

import i0.f.a.e.c0.g;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l0.o.c.Lambda;

import live.arca.android.model.exception.RetrofitException;

public final class RetrofitErrorHandler extends Lambda implements Function1<RetrofitException, Unit> {
  public final ChannelPresenter presenter;

  @Override
  public Unit invoke(RetrofitException ex) {
    g.p1(presenter.view2, ex, false, null, 6, null);
    return Unit.INSTANCE;
  }

  public RetrofitErrorHandler(ChannelPresenter presenter) {
    super(1);
    this.presenter = presenter;
  }
}
