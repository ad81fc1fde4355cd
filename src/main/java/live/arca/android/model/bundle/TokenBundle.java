package live.arca.android.model.bundle;

/**
 * A one-time token that signs the user in on the web pages opened in the app.
 */
public final class TokenBundle extends BaseBundle {
    /**
     * It works only once, so fetch a fresh token for each sign-in rather than keeping one.
     */
    private String token;

    public final String getToken() {
        return this.token;
    }
}
