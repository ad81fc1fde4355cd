package app.notification.listener;

import live.arca.android.model.api.Notification;

/**
 * Receives a tap on a notification row.
 */
public interface NotificationListener {
    /**
     * The adapter calls this only for a row already bound to a notification.
     */
    void openArticle(Notification notification);
}
