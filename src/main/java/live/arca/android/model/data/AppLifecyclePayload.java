/*
 * Immutable wrapper around a single LifecycleEvent value, readable through the public field or its
 * getter.
 */
package live.arca.android.model.data;

import app.enums.LifecycleEvent;

public final class AppLifecyclePayload {
    public final LifecycleEvent appState;

    public AppLifecyclePayload(final LifecycleEvent appState) {
        this.appState = appState;
    }

    public final LifecycleEvent getAppState() {
        return this.appState;
    }
}
