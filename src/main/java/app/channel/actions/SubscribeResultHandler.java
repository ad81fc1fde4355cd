/*
 * Success callback for subscribing to a channel. It shows the localized text named
 * channel.subscription.subscribed and switches the view's subscribed state on.
 */
package app.channel.actions;

import app.article.ContextResourcesKt;
import app.channel.actions.view.ChannelSettingsView;

import kotlin.Unit;
import l0.o.b.Function1;
import l0.o.c.Lambda;

import live.arca.android.model.api.Result;

public final class SubscribeResultHandler extends Lambda implements Function1<Result, Unit> {
  public final ChannelPresenter presenter;

  @Override
  public Unit invoke(Result it) {
    ChannelSettingsView view = presenter.view2;
    view.showMessage(ContextResourcesKt.getStringByName(view.getBaseContext(), "channel.subscription.subscribed"));
    presenter.view2.setSubscribed(true);
    return Unit.INSTANCE;
  }

  public SubscribeResultHandler(ChannelPresenter presenter) {
    super(1);
    this.presenter = presenter;
  }
}
