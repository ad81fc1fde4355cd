// Stands for com.bumptech.glide.Glide (Glide 4.12): get(Context) as b, with(Context) as f, trimMemory as e,
// and the memory cache (u), bitmap pool (t_2) and array pool (x) that App.onLowMemory clears.
package i0.b.a;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.util.Util;

import java.util.HashMap;
import java.util.Map;

public final class b {
    private static b instance;

    public final Glide glide;
    public final i0.b.a.t.g u;
    public final Pool t_2;
    public final Pool x;
    private final Map<Object, i> managers = new HashMap<>();
    private final Context appContext;

    private b(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MemorySizeCalculator sizes = new MemorySizeCalculator.Builder(appContext).build();
        // Glide is built with a memory cache whose trimToSize the app calls (as g.e).
        u = new i0.b.a.t.g(sizes.getMemoryCacheSize());
        Glide.init(appContext, new GlideBuilder().setMemoryCache(u));
        glide = Glide.get(appContext);
        t_2 = new Pool(glide.getBitmapPool()::clearMemory);
        x = new Pool(glide.getArrayPool()::clearMemory);
    }

    /** Glide.get(context). */
    public static synchronized b b(Context context) {
        if (instance == null) {
            instance = new b(context);
        }
        return instance;
    }

    /**
     * Glide.with(context): one request manager per activity (or lifecycle owner), following its
     * lifecycle; other contexts share the application's.
     */
    public static i f(Context context) {
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a null Context");
        }
        b glide = b(context);
        Context owner = context;
        while (!(owner instanceof LifecycleOwner) && !(owner instanceof Activity)
                && owner instanceof ContextWrapper && ((ContextWrapper) owner).getBaseContext() != null) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        if (owner instanceof Activity && ((Activity) owner).isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        // A plain Activity that is not a LifecycleOwner gets the application's manager here; Glide
        // gives it one tied to a fragment.
        if (!(owner instanceof LifecycleOwner) || Util.isOnBackgroundThread()) {
            owner = glide.appContext;
        }
        synchronized (glide.managers) {
            i manager = glide.managers.get(owner);
            if (manager == null) {
                manager = new i(glide, owner instanceof LifecycleOwner ? (LifecycleOwner) owner : null, owner);
                glide.managers.put(owner, manager);
            }
            return manager;
        }
    }

    void forget(i manager) {
        synchronized (managers) {
            managers.values().remove(manager);
        }
    }

    /** Glide.trimMemory(level). */
    public void e(int level) {
        glide.trimMemory(level);
    }

    /** A Glide pool (bitmap or byte array) seen through its clearMemory, called d. */
    public static final class Pool {
        private final Runnable clear;

        Pool(Runnable clear) {
            this.clear = clear;
        }

        public void d() {
            clear.run();
        }
    }
}
