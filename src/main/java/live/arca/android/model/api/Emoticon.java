package live.arca.android.model.api;

/**
 * One emoticon of a set; imageUrl has no scheme ("//host/path").
 */
public final class Emoticon {
    private int id;
    /**
     * Add a scheme before loading, e.g. "https:" + imageUrl.
     */
    private String imageUrl;

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }
}
