package core.android.app.common;

import app.core.ActionType;

/**
 * The request keys the home screen files its subscriptions under; they are app.core.ActionType's.
 */
public final class RequestKey {
    /**
     * This is the same enum constant, so keys filed here match ActionType's.
     */
    public static final ActionType FETCH_RECENT_CHANNELS = ActionType.FETCH_RECENT_CHANNELS;

    private RequestKey() {
    }
}
