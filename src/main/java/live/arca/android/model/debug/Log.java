package live.arca.android.model.debug;

/**
 * A debug log line with the time it was written, kept in the logs table.
 */
public final class Log {
    public final long createdAt;
    /**
     * 0 until the row is stored or read back.
     */
    public long privateKey;
    public final String text;

    /**
     * createdAt is taken as given, not from the clock, so the caller decides the time stamp.
     */
    public Log(final String text, final long createdAt) {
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
