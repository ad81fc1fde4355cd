// Stands for com.bumptech.glide.load.resource.gif.GifOptions (Glide 4.12): b_5 is DISABLE_ANIMATION.
package i0.b.a.n.w.g;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

public final class i {
    public static final Option<Boolean> b_5 = GifOptions.DISABLE_ANIMATION;

    private i() {
    }
}
