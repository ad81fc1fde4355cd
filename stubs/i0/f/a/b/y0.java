// Stands for com.google.android.exoplayer2.MediaItem (ExoPlayer 2.14), a view over the real item: b is its
// playback properties (y0.g, with the DRM configuration c, a y0.e); y0.c_2 is its Builder (uri b, build a).
package i0.f.a.b;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

public final class y0 {
    public final MediaItem item;
    public final g b;

    y0(MediaItem item) {
        this.item = item;
        this.b = item.playbackProperties == null ? null : new g(this);
    }

    /** MediaItem.Builder. */
    public static final class c_2 {
        public Uri b;

        public y0 a() {
            return new y0(new MediaItem.Builder().setUri(b).build());
        }
    }

    /** MediaItem.PlaybackProperties. */
    public static final class g {
        public final e c;

        g(y0 mediaItem) {
            MediaItem.PlaybackProperties properties = mediaItem.item.playbackProperties;
            this.c = properties.drmConfiguration == null ? null : new e(mediaItem.item);
        }
    }

    /** MediaItem.DrmConfiguration. */
    public static final class e {
        public final MediaItem item;
        public final MediaItem.DrmConfiguration configuration;

        e(MediaItem item) {
            this.item = item;
            this.configuration = item.playbackProperties.drmConfiguration;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof e && configuration.equals(((e) other).configuration);
        }

        @Override
        public int hashCode() {
            return configuration.hashCode();
        }
    }
}
