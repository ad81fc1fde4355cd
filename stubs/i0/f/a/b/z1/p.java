// Stands for com.google.android.exoplayer2.audio.AudioListener (ExoPlayer 2.14): e is onVolumeChanged.
package i0.f.a.b.z1;

public interface p {
    /**
     * Takes no volume, unlike AudioListener's onVolumeChanged(float).
     */
    void e();
}
