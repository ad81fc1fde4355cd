package app.article;

/**
 * RandomStringKt under the name MediaSaver calls.
 */
public final class RandomStrings {
    private RandomStrings() {
    }

    /**
     * length is passed on unchanged, so RandomStringKt's handling of zero or negative lengths
     * applies.
     */
    public static final String randomString(int length) {
        return RandomStringKt.randomString(length);
    }
}
