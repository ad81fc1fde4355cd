// Stands for com.google.android.exoplayer2.source.ProgressiveMediaSource (ExoPlayer 2.14): built as its
// Factory would from the item, data source factory, extractors, DRM manager, error policy and check interval.
package i0.f.a.b.g2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import i0.f.a.b.c2.w;
import i0.f.a.b.d2.f;
import i0.f.a.b.k2.r;
import i0.f.a.b.k2.t;
import i0.f.a.b.y0;

public final class d0 implements z {
    private final ProgressiveMediaSource source;

    public d0(y0 mediaItem, r dataSourceFactory, f extractorsFactory, w drmSessionManager,
              t loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        this.source = new ProgressiveMediaSource.Factory(dataSourceFactory.factory, extractorsFactory.factory)
                .setDrmSessionManager(drmSessionManager.manager)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                .createMediaSource(mediaItem.item);
    }

    @Override
    public MediaSource mediaSource() {
        return source;
    }
}
