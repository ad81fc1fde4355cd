package app.notification.view;

import app.ui.base.action.ErrorView;

/**
 * The notification screen as its presenter sees it: loading and errors, and the list's top.
 */
public interface NotificationView extends ErrorView {
    /**
     * This is called after a new list is set, so the newest row shows first.
     */
    void scrollToTop();
}
