package app.feed.listeners;

import app.ui.base.action.ErrorView;

/**
 * An item view that can go back to the top, post work to its list, and report errors through
 * ErrorView.
 */
public interface RecyclableItem extends ErrorView {

    /** Back to the top of the list. */
    void reset();

    void post(Runnable action);

    /** True while the list holds more than fits on screen: the next page waits for a scroll. */
    boolean isPaused();
}
