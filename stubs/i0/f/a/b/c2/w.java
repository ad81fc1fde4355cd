// Stands for com.google.android.exoplayer2.drm.DrmSessionManager (ExoPlayer 2.14), a view over the real one:
// a_5 is DUMMY.
package i0.f.a.b.c2;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class w {
    public static final w a_5 = new w(DrmSessionManager.DUMMY);

    public final DrmSessionManager manager;

    public w(DrmSessionManager manager) {
        this.manager = manager;
    }
}
