// Stands for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (Glide 4.12): the constant a is FIT_CENTER.
package i0.b.a.n.w.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class l {
    public static final DownsampleStrategy a = DownsampleStrategy.FIT_CENTER;

    private l() {
    }
}
