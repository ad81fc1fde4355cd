package live.arca.android.model.api;

/**
 * A channel block on an author; expiresAt is null for a block without end.
 */
public final class Block {
    private long id;
    /**
     * Kept as the server's string and not parsed here.
     */
    private String expiresAt;

    public final long getId() {
        return this.id;
    }

    public final String getExpiresAt() {
        return this.expiresAt;
    }
}
