// Stands for com.google.android.exoplayer2.source.LoopingMediaSource (ExoPlayer 2.14): plays its child in an
// endless loop.
package i0.f.a.b.g2;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public final class s implements z {
    private final LoopingMediaSource source;

    public s(z child) {
        this.source = new LoopingMediaSource(child.mediaSource());
    }

    @Override
    public MediaSource mediaSource() {
        return source;
    }
}
