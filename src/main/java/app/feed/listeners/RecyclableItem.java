package app.feed.listeners;

import app.ui.base.action.ErrorView;

/**
 * An item view that can be prepared, post work to its list, and report errors through ErrorView.
 */
public interface RecyclableItem extends ErrorView {

    void prepare();

    void post(Runnable action);

    /** True while the list holds more than fits on screen: the next page waits for a scroll. */
    boolean isPaused();

    /** prepare (back to the top of the list) under the name the channel presenter calls. */
    default void reset() {
        prepare();
    }
}
