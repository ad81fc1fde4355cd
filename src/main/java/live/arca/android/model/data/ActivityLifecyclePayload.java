/*
 * Immutable holder pairing a PlaybackAction state with a hash string, readable through the public
 * fields or the getters.
 */
package live.arca.android.model.data;

import app.enums.PlaybackAction;

public final class ActivityLifecyclePayload {
    public final String hash;
    public final PlaybackAction state;

    /**
     * Arguments come state first, then hash.
     */
    public ActivityLifecyclePayload(final PlaybackAction state, final String hash) {
        this.state = state;
        this.hash = hash;
    }

    public final String getHash() {
        return this.hash;
    }

    public final PlaybackAction getState() {
        return this.state;
    }
}
