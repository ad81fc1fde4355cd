package live.arca.android.model.api;

/**
 * An emoticon set the user owns; thumbnail has no scheme ("//host/path").
 */
public final class EmoticonSet {
    private int id;
    /**
     * Add a scheme before loading, as with an emoticon's imageUrl.
     */
    private String thumbnail;

    public final int getId() {
        return this.id;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }
}
