package live.arca.android.model.api;

import app.feed.items.FeedItem;
import app.feed.types.ItemType;

/**
 * One ad slot's answer. url is fetched to count the view, click is opened on a tap; an answer
 * with hasContent false is dropped before it reaches the list.
 */
public final class Ad implements FeedItem {
    /**
     * Public and read directly, unlike the other fields. This is the address opened on a tap.
     */
    public String click;
    private String url;
    private String imageUrl;
    private String videoUrl;
    /**
     * An answer with this false is dropped before it reaches the list, so ads in the list have
     * content.
     */
    private boolean hasContent;
    private boolean sponsored;

    @Override
    public ItemType getType() {
        return ItemType.AD;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final boolean getHasContent() {
        return this.hasContent;
    }

    public final boolean isSponsored() {
        return this.sponsored;
    }
}
