/*
 * Feed entry of type LOAD_MORE_BUTTON that carries a fixed URL and a mutable load state, which
 * starts as IDLE on construction.
 */
package app.feed.items;

import app.enums.LoadState;
import app.feed.types.ItemType;

public final class LoadMoreItem implements FeedItem {

    public final String url;

    /**
     * State of loading more items
     */
    public LoadState loadState;

    public LoadMoreItem(String url) {
        this.url = url;
        loadState = LoadState.IDLE;
    }

    @Override
    public ItemType getType() {
        return ItemType.LOAD_MORE_BUTTON;
    }
}
