package live.arca.android.model.api;

/**
 * The newest app version; status is "update-required", "update-available" or anything else for
 * up to date.
 */
public final class Version {
    /**
     * Compare with the literals first, e.g. "update-required".equals(status), so a null status
     * reads as up to date.
     */
    private String status;
    private String latestVersion;
    private String apkUrl;

    public final String getStatus() {
        return this.status;
    }

    public final String getLatestVersion() {
        return this.latestVersion;
    }

    public final String getApkUrl() {
        return this.apkUrl;
    }
}
