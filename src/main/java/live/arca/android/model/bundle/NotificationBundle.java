package live.arca.android.model.bundle;

import java.util.List;

import live.arca.android.model.api.Notification;

/**
 * One page of the user's notifications, newest first; key is the cursor for the next page (null on
 * the last one).
 */
public final class NotificationBundle extends BaseBundle {
    /**
     * May be null, so treat a null list as an empty page.
     */
    private List<Notification> notifications;
    private String key;

    public final List<Notification> getNotifications() {
        return this.notifications;
    }

    public final String getKey() {
        return this.key;
    }
}
