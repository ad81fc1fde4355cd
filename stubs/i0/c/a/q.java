// Stands for com.danikula.videocache.StorageUtils (AndroidVideoCache 2.7.1, not on Maven Central):
// getIndividualCacheDirectory is a.
package i0.c.a;

import android.content.Context;

import java.io.File;

public final class q {
    private q() {
    }

    public static File a(Context context) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        return new File(root, "video-cache");
    }
}
