// Stands for com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (ExoPlayer 2.14): holds the real one.
package i0.f.a.b.d2;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public final class f {
    public final DefaultExtractorsFactory factory = new DefaultExtractorsFactory();
}
