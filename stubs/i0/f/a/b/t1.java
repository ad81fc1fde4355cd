// Stands for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer 2.14): a real SimpleExoPlayer that also
// carries the internals PostsAdapter drives after R8 inlined setMediaSource/prepare/setVolume: d (the
// ExoPlayerImpl, a recording stand-in whose playlist prepare() = d() hands to the real player), k (analytics
// collector), F (volume), m (audio focus), g (audio listeners), b0() verifyApplicationThread and
// T(trackType, messageType, payload) sendRendererMessage.
package i0.f.a.b;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import i0.f.a.b.z1.p;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class t1 extends SimpleExoPlayer implements k1 {
    public final p0_2 d;
    public final i0.f.a.b.y1.c1 k;
    public float F = 1f;
    public final AudioFocus m = new AudioFocus();
    public final Set<p> g = new CopyOnWriteArraySet<>();

    public t1(b builder) {
        super(builder.builder);
        this.d = new p0_2(this);
        this.k = new i0.f.a.b.y1.c1(getAnalyticsCollector());
    }

    /** verifyApplicationThread(): warns when the player is used off its application thread. */
    public void b0() {
        if (Looper.myLooper() != getApplicationLooper()) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.", new IllegalStateException());
        }
    }

    /** prepare(): hands the playlist recorded by the inlined setMediaSources to the real player, then prepares it. */
    public void d() {
        r0_2.a update = d.g.pending;
        if (update != null) {
            d.g.pending = null;
            List<MediaSource> sources = new ArrayList<>();
            for (Object holder : update.holders) {
                sources.add(((i0.f.a.b.e1.c_2) holder).a.source.mediaSource());
            }
            setMediaSources(sources, update.windowIndex, C.usToMs(update.positionUs));
        }
        prepare();
    }

    /** sendRendererMessage(trackType, messageType, payload). */
    public void T(int trackType, int messageType, Object payload) {
        for (Renderer renderer : renderers) {
            if (renderer.getTrackType() == trackType) {
                createMessage(renderer).setType(messageType).setPayload(payload).send();
            }
        }
    }

    /** SimpleExoPlayer.Builder, with buildCalled as r. */
    public static final class b {
        public boolean r;
        final SimpleExoPlayer.Builder builder;

        public b(Context context) {
            this.builder = new SimpleExoPlayer.Builder(context);
        }
    }

    /** The audio focus manager: g is its volume multiplier (1 while audio focus is not handled). */
    public static final class AudioFocus {
        /**
         * Always 1 here. The library lowers it while ducking.
         */
        public float g = 1f;
    }
}
