/*
 * For each fetched ChannelBundle, requests ads with the stored request string and a mask. It hands
 * the ad response to ChannelWithAdMapper to pair with the bundle. All three fields are fixed when
 * the mapper is built.
 */
package app.net.api;

import live.arca.android.global.App;
import live.arca.android.model.bundle.ChannelBundle;

public final class ChannelAdMapper<T, R> implements j0.a.v.f {
    public final boolean applyAdSettings;
    public final String adRequest;
    public final int adMask;

    @Override
    public Object apply(Object value) {
        ChannelBundle channelBundle = (ChannelBundle) value;
        l0.o.c.g.e(channelBundle, "bundle");
        // The candidate masks are the channel's ad tags OR'd with adMask, and adMask alone. For
        // example, tags 4 with mask 3 give 7 against 3.
        int mask = ((Number) i0.f.a.e.c0.g.p0(applyAdSettings, channelBundle.getChannel().getAdTags() | adMask, adMask)).intValue();
        return App.getUserApi().getAds(adRequest, mask).i(new ChannelWithAdMapper<>(channelBundle));
    }

    public ChannelAdMapper(boolean applyAdSettings, int adMask, String adRequest) {
        this.applyAdSettings = applyAdSettings;
        this.adMask = adMask;
        this.adRequest = adRequest;
    }
}
