package app.feed.listeners;

import app.enums.LoadState;
import app.feed.items.FeedItem;

import java.util.List;

/**
 * Receives feed updates; showItems replaces the list while appendItems adds to it.
 */
public interface FeedListener {

    /**
     * Called when the load state changes
     * @param state State
     */
    void onLoadStateChanged(LoadState state);

    /**
     * Set feed items
     * @param items List of feed items
     */
    void showItems(List<? extends FeedItem> items);

    /**
     * Append feed items
     * @param items List of feed items
     */
    void appendItems(List<? extends FeedItem> items);

    /**
     * Show message
     * @param message Message
     */
    void showMessage(String message);

    /**
     * Scroll to specific position
     * @param position Position to scroll
     */
    void scrollTo(int position);

    /**
     * Refresh data
     */
    void refresh();

    /**
     * Remove every item
     */
    void clearItems();
}
