package live.arca.android.model.bundle;

import android.content.Context;

/**
 * Base of the server's envelope answers. Every item a SubscriptionBuilder delivers passes through
 * handle (on the io scheduler) before the subscriber sees it; a bundle that must act app-wide on
 * arrival overrides it.
 */
public abstract class BaseBundle {
    /**
     * Does nothing by default. Overrides run off the main thread, so they must not touch views.
     */
    public void handle(final Context context) {
    }
}
