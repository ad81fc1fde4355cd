package live.arca.android.model.api;

/**
 * Where an uploaded file can be fetched.
 */
public final class UploadResponse {
    /**
     * The only field the app reads from an upload answer.
     */
    private String url;

    public final String getUrl() {
        return this.url;
    }
}
