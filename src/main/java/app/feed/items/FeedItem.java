/*
 * Common type for feed entries; each entry reports its own ItemType.
 */
package app.feed.items;

import app.feed.types.ItemType;

public interface FeedItem {
    ItemType getType();
}
