// Stands for com.google.android.exoplayer2.source.MediaSource (ExoPlayer 2.14): gives the real media source.
package i0.f.a.b.g2;

import com.google.android.exoplayer2.source.MediaSource;

public interface z {
    MediaSource mediaSource();
}
