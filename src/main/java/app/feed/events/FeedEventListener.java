package app.feed.events;

import app.feed.items.FeedItem;

import live.arca.android.view.articlethumbnail.ArticleThumbnailView;

/**
 * Callbacks from feed item views; onThumbnailTouched reports the item index and its view height.
 */
public interface FeedEventListener {

    /**
     * Invoked when user touched the article thumbnail
     * @param post Thumbnail URL of the touched article
     * @param selectedIndex Index of item
     * @param searchRange Height of the item view
     * @param direction Direction derived from the touch position
     */
    void onThumbnailTouched(String post, int selectedIndex, int searchRange, ArticleThumbnailView.Direction direction);

    /**
     * Called when an article is selected; a tapped ad comes here too, as a feed item like any other
     * @param item FeedItem
     */
    void onArticleSelected(FeedItem item);

    /**
     * Load more posts in the list
     */
    void onLoadMore();

    /**
     * Called when a URL is clicked
     * @param url URL
     */
    void onUrlClicked(String url);

    /**
     * Called from an ad's settings button
     */
    default void onAdSettingsClicked() {
    }
}
