package app.feed.posts;

import app.base.activity.BaseDisposableHost;
import app.feed.listeners.FeedListener;
import app.feed.listeners.RecyclableItem;

import l0.o.c.g;

/**
 * Holds the screen and the adapter; both must be non-null.
 */
abstract public class BasePostsPresenter extends BaseDisposableHost {

    public final RecyclableItem view;
    public final FeedListener adapter;

    public BasePostsPresenter(RecyclableItem view, FeedListener adapter) {
        super();
        g.e(view, "view");
        g.e(adapter, "adapter");
        this.view = view;
        this.adapter = adapter;
    }
}
