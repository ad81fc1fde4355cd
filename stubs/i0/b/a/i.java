// Stands for com.bumptech.glide.RequestManager (Glide 4.12): a real RequestManager, with load(String) as n,
// clear(View) as l, and the glide (t) and context (u) fields that inlined asDrawable() reads.
package i0.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class i extends RequestManager {
    public final b t;
    public final Context u;

    i(b glide, LifecycleOwner owner, Context context) {
        // The empty tree node means recursive pause and resume reach no child managers, unlike
        // Glide's fragment-backed tree.
        super(glide.glide, new OwnerLifecycle(owner), Collections::emptySet, context);
        this.t = glide;
        this.u = context;
    }

    /** load(String): a Drawable request for the given model. */
    public h n(String model) {
        h request = new h(t, this, Drawable.class, u);
        request.Y = model;
        request.b0 = true;
        return request;
    }

    /** clear(View). */
    public void l(View view) {
        clear(view);
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        t.forget(this);
    }

    /**
     * Glide's lifecycle driven by an androidx lifecycle owner (start, stop, destroy); with no owner
     * it is always started, like Glide's application lifecycle.
     */
    static final class OwnerLifecycle implements com.bumptech.glide.manager.Lifecycle, LifecycleEventObserver {
        private final Set<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
        private final LifecycleOwner owner;

        OwnerLifecycle(LifecycleOwner owner) {
            this.owner = owner;
            if (owner != null) {
                owner.getLifecycle().addObserver(this);
            }
        }

        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            listeners.add(listener);
            Lifecycle.State state = owner == null ? Lifecycle.State.RESUMED : owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                listener.onDestroy();
            } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
                listener.onStart();
            } else {
                listener.onStop();
            }
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            for (LifecycleListener listener : listeners) {
                if (event == Lifecycle.Event.ON_START) {
                    listener.onStart();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    listener.onStop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    listener.onDestroy();
                }
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
            }
        }
    }
}
