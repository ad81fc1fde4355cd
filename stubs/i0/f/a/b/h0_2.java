// Stands for com.google.android.exoplayer2.C (ExoPlayer 2.14): msToUs is c.
package i0.f.a.b;

import com.google.android.exoplayer2.C;

public final class h0_2 {
    private h0_2() {
    }

    public static long c(long timeMs) {
        return C.msToUs(timeMs);
    }
}
