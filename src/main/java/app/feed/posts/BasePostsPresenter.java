package app.feed.posts;

import app.base.activity.BaseDisposableHost;
import app.core.ActionType;
import app.feed.listeners.FeedListener;
import app.feed.listeners.RecyclableItem;

import l0.o.c.g;

/**
 * Holds the screen and the adapter; both must be non-null.
 */
abstract public class BasePostsPresenter extends BaseDisposableHost {

    public final RecyclableItem view;
    public final FeedListener adapter;
    /** The adapter and the screen under the names the channel presenter reads. */
    public final FeedListener itemsAdapter;
    public final RecyclableItem scrollListener;

    public BasePostsPresenter(RecyclableItem view, FeedListener adapter) {
        super();
        g.e(view, "view");
        g.e(adapter, "adapter");
        this.view = view;
        this.adapter = adapter;
        this.itemsAdapter = adapter;
        this.scrollListener = view;
    }

    /** True while a subscription kept for the action runs. */
    public boolean isActionRunning(ActionType action) {
        return runAction(action);
    }
}
