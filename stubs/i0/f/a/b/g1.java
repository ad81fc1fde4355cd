// Stands for com.google.android.exoplayer2.PlaybackInfo (ExoPlayer 2.14): d is the playback state,
// copyWithPlaybackState is g.
package i0.f.a.b;

public final class g1 {
    public final int d;

    public g1(int playbackState) {
        this.d = playbackState;
    }

    public g1 g(int playbackState) {
        // Only the state is carried. The library copies every other field too.
        return new g1(playbackState);
    }
}
