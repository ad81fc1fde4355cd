// Stands for com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider (ExoPlayer 2.14): a is its
// lock, b the last configuration, c its manager, a(configuration) createManager.
package i0.f.a.b.c2;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;

import i0.f.a.b.y0;

public final class r {
    public final Object a = new Object();
    public y0.e b;
    public w c;
    private final DefaultDrmSessionManagerProvider provider = new DefaultDrmSessionManagerProvider();

    public w a(y0.e configuration) {
        return new w(provider.get(configuration.item));
    }
}
