// Stands for com.google.android.exoplayer2.analytics.AnalyticsListener (ExoPlayer 2.14): a is its EventTime.
package i0.f.a.b.y1;

public interface d1 {
    final class a {
    }
}
