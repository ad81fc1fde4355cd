// Stands for the onVolumeChanged event (EventTime, volume) that AnalyticsCollector queues (ExoPlayer 2.14).
package i0.f.a.b.y1;

public final class i0_2 {
    public final float volume;

    public i0_2(d1.a eventTime, float volume) {
        this.volume = volume;
    }
}
