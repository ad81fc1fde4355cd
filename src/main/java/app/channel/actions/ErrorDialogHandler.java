/*
 * Passes a failed channel request's exception to the channel presenter's view, using the same
 * helper and fixed arguments that ArticleCreatePresenter uses for publish failures.
 */
package app.channel.actions;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.model.exception.RetrofitException;

public final class ErrorDialogHandler extends h implements l {
    public final ChannelPresenter presenter;

    public ErrorDialogHandler(ChannelPresenter channelPresenter) {
        super(1);
        this.presenter = channelPresenter;
    }

    @Override
    public Object a(Object o) {
        RetrofitException retrofitException = (RetrofitException) o;
        g.e(retrofitException, "ex");
        i0.f.a.e.c0.g.p1(this.presenter.view, retrofitException, false, null, 6, null);
        return k.a;
    }
}
