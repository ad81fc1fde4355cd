// Stands for com.bumptech.glide.util.Util (Glide 4.12): assertMainThread is a.
package i0.b.a.t;

import com.bumptech.glide.util.Util;

public final class j {
    private j() {
    }

    public static void a() {
        Util.assertMainThread();
    }
}
