// Stands for com.google.android.exoplayer2.Player (ExoPlayer 2.14): the real interface, with release() as a
// and setPlayWhenReady(boolean) as f.
package i0.f.a.b;

import com.google.android.exoplayer2.Player;

public interface k1 extends Player {
    default void a() {
        release();
    }

    default void f(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }
}
