/*
 * Builds an l0.e from the captured channel bundle and the slot ad of the response, so later steps
 * read the channel through t and the ad through u.
 */
package app.net.api;

import live.arca.android.model.api.Ad;
import live.arca.android.model.bundle.AdBundle;
import live.arca.android.model.bundle.ChannelBundle;

public final class ChannelWithAdMapper<T, R> implements j0.a.v.f {
    public final ChannelBundle channelBundle;

    @Override
    public Object apply(Object value) {
        AdBundle adBundle = (AdBundle) value;
        l0.o.c.g.e(adBundle, "adBundle");
        ChannelBundle channelBundle = this.channelBundle;
        Ad slotAd = adBundle.getSvQazR5NHC3xCQr3();
        // A missing ad, or one without content, becomes null, so consumers see either a usable ad
        // or none.
        Ad ad = slotAd == null || !slotAd.getHasContent() ? null : slotAd;
        return new l0.e<>(channelBundle, ad);
    }

    public ChannelWithAdMapper(ChannelBundle channelBundle) {
        this.channelBundle = channelBundle;
    }
}
