// Stands for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide 4.12): the constant b is NONE.
package i0.b.a.n.u;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k {
    public static final k b = new k(DiskCacheStrategy.NONE);

    public final DiskCacheStrategy strategy;

    private k(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
