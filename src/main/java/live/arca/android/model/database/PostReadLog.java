package live.arca.android.model.database;

/**
 * Marks an article as read: one row per postId in postReadLog, with the time it was read.
 */
public final class PostReadLog {
    public final int postId;
    /**
     * 0 until the row is stored or read back; a 0 key makes the insert pick a new one.
     */
    public long privateKey;
    public final long readAt;

    /**
     * privateKey is left at 0, so storing this object inserts a new row.
     */
    public PostReadLog(final int postId, final long readAt) {
        this.postId = postId;
        this.readAt = readAt;
    }

    public final int getPostId() {
        return this.postId;
    }

    public final long getPrivateKey() {
        return this.privateKey;
    }

    public final long getReadAt() {
        return this.readAt;
    }

    /**
     * Set to the key the insert assigned, or to the stored key when the row is read back.
     */
    public final void setPrivateKey(final long privateKey) {
        this.privateKey = privateKey;
    }
}
