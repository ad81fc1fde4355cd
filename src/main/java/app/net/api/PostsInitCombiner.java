/*
 * Merges three results into one PostsInitBundle: the channel bundle paired with its ad, an
 * ArticlesBundle and a NoticeBundle. The ad is set on the articles bundle in place, and the
 * channel bundle is taken from t.
 */
package app.net.api;

import live.arca.android.model.api.Ad;
import live.arca.android.model.bundle.ArticlesBundle;
import live.arca.android.model.bundle.ChannelBundle;
import live.arca.android.model.bundle.NoticeBundle;
import live.arca.android.model.bundle.PostsInitBundle;

public final class PostsInitCombiner<T1, T2, T3, R> implements j0.a.v.e {
    public static final PostsInitCombiner INSTANCE = new PostsInitCombiner<>();

    @Override
    public Object a(Object first, Object second, Object third) {
        l0.e channelBundleWithAd = (l0.e) first;
        ArticlesBundle articlesBundle = (ArticlesBundle) second;
        NoticeBundle noticeBundle = (NoticeBundle) third;
        l0.o.c.g.e(channelBundleWithAd, "channelBundleWithAd");
        l0.o.c.g.e(articlesBundle, "articlesBundle");
        l0.o.c.g.e(noticeBundle, "noticeBundle");
        // u is null when ChannelWithAdMapper found no usable ad.
        articlesBundle.setAd((Ad) channelBundleWithAd.u);
        ChannelBundle channelBundle = (ChannelBundle) channelBundleWithAd.t;
        return new PostsInitBundle(articlesBundle, channelBundle, noticeBundle);
    }
}
