// Stands for com.google.android.exoplayer2.IllegalSeekPositionException (ExoPlayer 2.14).
package i0.f.a.b;

public final class w0 extends IllegalStateException {
    public w0(m1 timeline, int windowIndex, long positionMs) {
        super("Illegal seek position: window " + windowIndex + ", position " + positionMs);
    }
}
