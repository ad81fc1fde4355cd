/*
 * Search text with its creation time; privateKey is the only mutable field and stays 0 from the
 * constructor until setPrivateKey assigns it.
 */
package live.arca.android.model.database;

public final class SearchHistory {
    public final long createdAt;
    public long privateKey;
    public final String text;

    public SearchHistory(final String text, final long createdAt) {
        this.text = text;
        this.createdAt = createdAt;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final long getPrivateKey() {
        return this.privateKey;
    }

    public final String getText() {
        return this.text;
    }

    public final void setPrivateKey(final long privateKey) {
        this.privateKey = privateKey;
    }
}
