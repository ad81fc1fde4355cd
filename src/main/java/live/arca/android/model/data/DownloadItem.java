package live.arca.android.model.data;

import java.util.UUID;

import app.enums.DownloadState;

/**
 * One file in the download queue: the index-th of total files taken from one article. A new item
 * gets a random uuid, the current time and WAITING; changeState gives a copy under the same uuid.
 */
public final class DownloadItem {
    public final String slug;
    public final String articleTitle;
    public final int index;
    public final int total;
    public final String url;
    public final String type;
    public final String uuid;
    public final long createdAt;
    /**
     * All fields are final; a state change always makes a new object through changeState.
     */
    public final DownloadState state;

    public DownloadItem(final String slug, final String articleTitle, final int index, final int total, final String url, final String type) {
        // Each call draws a new uuid, so two items for the same url are still separate queue
        // entries.
        this(slug, articleTitle, index, total, url, type, UUID.randomUUID().toString(), System.currentTimeMillis(), DownloadState.WAITING);
    }

    private DownloadItem(final String slug, final String articleTitle, final int index, final int total, final String url, final String type,
            final String uuid, final long createdAt, final DownloadState state) {
        this.slug = slug;
        this.articleTitle = articleTitle;
        this.index = index;
        this.total = total;
        this.url = url;
        this.type = type;
        this.uuid = uuid;
        this.createdAt = createdAt;
        this.state = state;
    }

    /**
     * Keeps createdAt, so the item holds its place in the queue.
     */
    public final DownloadItem changeState(final DownloadState state) {
        return changeState(state, this.createdAt);
    }

    /**
     * A copy in the given state, queued at createdAt (a retry goes to the end of the queue).
     */
    public final DownloadItem changeState(final DownloadState state, final long createdAt) {
        // Copies everything but state and createdAt, uuid included. A lookup by uuid therefore
        // finds the newest copy, and the old object must be replaced, not kept.
        return new DownloadItem(this.slug, this.articleTitle, this.index, this.total, this.url, this.type, this.uuid, createdAt, state);
    }

    /**
     * The position in the article, e.g. "2 / 5".
     */
    public final String getArticleDesc() {
        // No offset is added. For index 2 and total 5 this gives "2 / 5", so index must already
        // count from 1.
        return this.index + " / " + this.total;
    }

    public final String getArticleTitle() {
        return this.articleTitle;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final DownloadState getState() {
        return this.state;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUuid() {
        return this.uuid;
    }
}
