/*
 * Fetches a channel's info and then its ad, yielding the channel bundle together with the ad from
 * ChannelWithAdMapper. Each call builds an ad request string from the screen width and reads the
 * ad mask and channel-ad setting from Prefs once. It hands these values to a ChannelAdMapper,
 * which requests ads for the fetched channel.
 */
package app.net.api;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.core.Prefs;

import live.arca.android.global.App;
import live.arca.android.model.api.Ad;
import live.arca.android.model.bundle.ChannelBundle;

import r0.l0.q;

public final class ChannelAdLoader {
    public static final ChannelAdLoader INSTANCE = new ChannelAdLoader();

    public final j0.a.d<l0.e<ChannelBundle, Ad>> loadChannelWithAd(@q("slug") String slug) {
        // The request is a one-element JSON array. Its t value is the same key ChannelWithAdMapper
        // reads back from the AdBundle. Its w value is the screen width in density-independent
        // pixels: 1080 px at density 2.625 gives (int) 411.43 = 411.
        StringBuilder stringBuilder = new StringBuilder("[{\"t\":\"svQazR5NHC3xCQr3\",\"w\":");
        Resources resources = App.getAppContext().getResources();
        l0.o.c.g.d(resources, "App.appContext.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        String adRequest = stringBuilder.append(((Number) i0.f.a.e.c0.g.R0(displayMetrics != null
                ? Integer.valueOf((int) (displayMetrics.widthPixels / displayMetrics.density)) : null,
                Integer.valueOf(0))).intValue()).append(",\"b\":\"t\"}]").toString();
        int adMask = Prefs.getAdMask();
        boolean applyChannelAdSettings = Prefs.isApplyChannelAdSettings();
        j0.a.d channelInfo = App.getUserApi().getChannelInfo(slug);
        ChannelAdMapper mapper = new ChannelAdMapper<>(applyChannelAdSettings, adMask, adRequest);
        // flat-map the channel info into the channel bundle paired with its ad
        int bufferSize = j0.a.d.t;
        j0.a.w.b.b.a(mapper, "mapper is null");
        j0.a.w.b.b.b(bufferSize, "maxConcurrency");
        j0.a.w.b.b.b(bufferSize, "bufferSize");
        j0.a.d flatMapped;
        if (channelInfo instanceof j0.a.w.c.e) {
            Object value = ((j0.a.w.c.e) channelInfo).call();
            flatMapped = value == null ? j0.a.w.e.b.d.u : new j0.a.w.e.b.q<>(value, mapper);
        } else {
            flatMapped = new j0.a.w.e.b.f<>(channelInfo, mapper, false, bufferSize, bufferSize);
        }
        j0.a.d result = flatMapped.o(j0.a.z.a.c);
        l0.o.c.g.d(result, "App.getUserApi().getChan\u2026scribeOn(Schedulers.io())");
        return result;
    }
}
