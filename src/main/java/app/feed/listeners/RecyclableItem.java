package app.feed.listeners;

import app.ui.base.action.ErrorView;

/**
 * An item view that can be prepared, run work before drawing, and report errors through ErrorView.
 */
public interface RecyclableItem extends ErrorView {

    void prepare();

    void runOnPreDraw(Runnable action);

    boolean recycle();

    /** prepare (back to the top of the list) under the name the channel presenter calls. */
    default void reset() {
        prepare();
    }
}
