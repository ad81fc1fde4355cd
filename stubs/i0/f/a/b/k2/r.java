// Stands for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (ExoPlayer 2.14): holds the real one.
package i0.f.a.b.k2;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class r {
    public final DefaultDataSourceFactory factory;

    public r(Context context, String userAgent) {
        this.factory = new DefaultDataSourceFactory(context, userAgent);
    }
}
