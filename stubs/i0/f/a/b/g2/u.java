// Stands for com.google.android.exoplayer2.source.MaskingMediaSource (ExoPlayer 2.14) of a playlist holder:
// the wrapped source, and n its masking timeline (u.a).
package i0.f.a.b.g2;

public final class u {
    public final z source;
    public final a n = new a();

    /**
     * The useLazyPreparation flag is ignored here. The library uses it to decide whether to defer
     * preparing the source.
     */
    public u(z source, boolean useLazyPreparation) {
        this.source = source;
    }

    /** MaskingTimeline: one placeholder window until the source is prepared. */
    public static final class a {
        public final int windowCount = 1;
    }
}
