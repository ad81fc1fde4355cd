/*
 * Copies the ad held in a ChannelWithAdMapper result into the ArticlesBundle and returns that same
 * bundle, which is changed in place.
 */
package app.net.api;

import live.arca.android.model.api.Ad;
import live.arca.android.model.bundle.ArticlesBundle;

public final class ArticlesAdAttacher<T1, T2, R> implements j0.a.v.b {
    public static final ArticlesAdAttacher INSTANCE = new ArticlesAdAttacher<>();

    @Override
    public Object a(Object first, Object second) {
        ArticlesBundle postsBundle = (ArticlesBundle) first;
        l0.e channelBundleWithAd = (l0.e) second;
        l0.o.c.g.e(postsBundle, "postsBundle");
        l0.o.c.g.e(channelBundleWithAd, "channelBundleWithAd");
        // u holds the Ad that ChannelWithAdMapper paired with the channel, which may be null.
        postsBundle.setAd((Ad) channelBundleWithAd.u);
        return postsBundle;
    }
}
