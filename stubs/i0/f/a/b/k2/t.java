// Stands for com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy (ExoPlayer 2.14).
package i0.f.a.b.k2;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class t extends DefaultLoadErrorHandlingPolicy {
}
