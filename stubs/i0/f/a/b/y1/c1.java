// Stands for com.google.android.exoplayer2.analytics.AnalyticsCollector (ExoPlayer 2.14) as the inlined
// setVolume touches it: a0() generateReadingMediaPeriodEventTime, x its event times, y its listener set.
package i0.f.a.b.y1;

import android.util.SparseArray;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import i0.f.a.b.l2.o;

public final class c1 {
    public final SparseArray<d1.a> x = new SparseArray<>();
    public final o y;

    public c1(AnalyticsCollector collector) {
        this.y = new o(collector);
    }

    public d1.a a0() {
        return new d1.a();
    }
}
