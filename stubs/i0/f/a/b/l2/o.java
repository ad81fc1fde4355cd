// Stands for com.google.android.exoplayer2.util.ListenerSet (ExoPlayer 2.14) of the analytics collector:
// queueEvent is d, flushEvents a; a flushed volume event reaches the real collector's listeners.
package i0.f.a.b.l2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import i0.f.a.b.y1.i0_2;

import java.util.ArrayList;
import java.util.List;

public final class o {
    private final AnalyticsCollector collector;
    private final List<Object> queued = new ArrayList<>();

    public o(AnalyticsCollector collector) {
        this.collector = collector;
    }

    public void d(int eventFlag, Object event) {
        queued.add(event);
    }

    public void a() {
        List<Object> events = new ArrayList<>(queued);
        queued.clear();
        for (Object event : events) {
            // Other queued events are dropped, unlike ListenerSet, which delivers all of them.
            if (event instanceof i0_2) {
                collector.onVolumeChanged(((i0_2) event).volume);
            }
        }
    }
}
