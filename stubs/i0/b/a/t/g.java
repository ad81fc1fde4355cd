// Stands for com.bumptech.glide.util.LruCache (Glide 4.12), as Glide's memory cache: trimToSize is e.
package i0.b.a.t;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

public class g extends LruResourceCache {
    public g(long size) {
        super(size);
    }

    /** trimToSize(size). */
    public void e(long size) {
        trimToSize(size);
    }
}
