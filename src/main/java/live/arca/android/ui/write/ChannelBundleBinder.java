/*
 * Copies a channel bundle's captcha setting into the write presenter's captchaEnabled field.
 * WriteArticlePresenter.publish reads that field when it builds each new AttestManager. The
 * presenter is the only state this binder holds, and each call overwrites the field.
 */
package live.arca.android.ui.write;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.model.bundle.ChannelBundle;

public final class ChannelBundleBinder extends h implements l<ChannelBundle, k> {
    public final WriteArticlePresenter presenter;

    @Override
    public k a(ChannelBundle channelBundle) {
        g.e(channelBundle, "bundle");
        this.presenter.captchaEnabled = g.a(channelBundle.getCaptcha(), Boolean.TRUE);
        return k.a;
    }

    public ChannelBundleBinder(WriteArticlePresenter writeArticlePresenter) {
        super(1);
        this.presenter = writeArticlePresenter;
    }
}
