/*
 * Handles a Result by ignoring its content. It shows the localized
 * "channel.subscription.unsubscribed" string on the channel presenter's settings view, then marks
 * that view as not subscribed, in that order.
 */
package app.channel.actions;

import app.article.ContextResourcesKt;
import app.channel.actions.view.ChannelSettingsView;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.model.api.Result;

public final class UnsubscribeResultHandler extends h implements l {
    public final ChannelPresenter presenter;

    public UnsubscribeResultHandler(ChannelPresenter channelPresenter) {
        super(1);
        this.presenter = channelPresenter;
    }

    @Override
    public Object a(Object o) {
        g.e((Result) o, "it");
        ChannelSettingsView view = this.presenter.view2;
        view.showMessage(ContextResourcesKt.getStringByName(view.getBaseContext(), "channel.subscription.unsubscribed"));
        this.presenter.view2.setSubscribed(false);
        return k.a;
    }
}
