package app.notification.view;

import app.ui.base.action.Action;

/**
 * Loads the notification list; run() releases what it holds.
 */
public interface NotificationPresenter extends Action {
    void load();
}
