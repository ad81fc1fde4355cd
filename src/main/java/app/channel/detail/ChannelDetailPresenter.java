/*
 * Loads one channel by slug and shows it on a ChannelDetailView. fetchChannel shows the loading
 * indicator, requests the channel, passes OnChannelError along with the request and subscribes
 * OnChannelLoaded. Each handler hides the indicator before showing the error message or the
 * channel, so the indicator clears on both outcomes. The subscription handle, when one is
 * returned, is registered with this presenter under ActionType.FETCH_CHANNEL.
 */
package app.channel.detail;

import app.base.activity.BaseDisposableHost;
import app.core.ActionType;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.global.App;
import live.arca.android.model.bundle.ChannelBundle;
import live.arca.android.model.exception.RetrofitException;

public final class ChannelDetailPresenter extends BaseDisposableHost implements ChannelDetailActions {
    public final String slug;
    public final ChannelDetailView view;

    /**
     * Passes only the exception message to the view; the loading indicator is hidden first on this
     * path.
     */
    final class OnChannelError extends h implements l {
        OnChannelError() {
            super(1);
        }

        @Override
        public Object a(Object o) {
            RetrofitException retrofitException = (RetrofitException) o;
            g.e(retrofitException, "it");
            ChannelDetailPresenter.this.view.hideLoading();
            ChannelDetailPresenter.this.view.showError(retrofitException.getMessage());
            return k.a;
        }
    }

    /**
     * Only the channel is taken from the returned bundle; its other contents are not used here.
     */
    final class OnChannelLoaded extends h implements l {
        OnChannelLoaded() {
            super(1);
        }

        @Override
        public Object a(Object o) {
            ChannelBundle channelBundle = (ChannelBundle) o;
            g.e(channelBundle, "bundle");
            ChannelDetailPresenter.this.view.hideLoading();
            ChannelDetailPresenter.this.view.showChannel(channelBundle.getChannel());
            return k.a;
        }
    }

    public ChannelDetailPresenter(ChannelDetailView view, String slug) {
        super();
        g.e(view, "view");
        g.e(slug, "slug");
        this.view = view;
        this.slug = slug;
    }

    @Override
    public void fetchChannel() {
        this.view.showLoading();
        j0.a.t.c_2 disposable = i0.f.a.e.c0.g.P0(App.getApiClient().getChannel(this.slug), new OnChannelError()).subscribe(new OnChannelLoaded());
        // subscribe can return null, so only a non-null handle is registered, tagged with the
        // FETCH_CHANNEL action type.
        if (disposable != null) {
            i0.f.a.e.c0.g.i(disposable, this, ActionType.FETCH_CHANNEL);
        }
    }
}
