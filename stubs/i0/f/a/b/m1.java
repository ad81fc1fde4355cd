// Stands for com.google.android.exoplayer2.PlaylistTimeline (ExoPlayer 2.14): isEmpty is q, e the window
// count over the holders' timelines.
package i0.f.a.b;

import i0.f.a.b.g2.i0_2;

import java.util.Collection;

public final class m1 {
    public final int e;

    public m1(Collection<p0_2.a> holders, i0_2 shuffleOrder) {
        int windows = 0;
        for (p0_2.a holder : holders) {
            windows += holder.timeline.windowCount;
        }
        this.e = windows;
    }

    public boolean q() {
        return e == 0;
    }
}
