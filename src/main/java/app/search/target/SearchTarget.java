/*
 * Lists the search targets, each pairing the name of the string resource for its label with the
 * key string for that target.
 */
package app.search.target;

import l0.o.c.f;

public enum SearchTarget {
    ALL("search.target.all", "all"),
    TITLE_CONTENT("search.target.title_content", "title_content"),
    TITLE("search.target.title", "title"),
    CONTENT("search.target.content", "content"),
    NICKNAME("search.target.nickname", "nickname"),
    COMMENT("search.target.comment", "comment");

    public static final Companion Companion = new Companion(null);

    public final String key;
    public final String labelKey;

    /**
     * The constructor takes the label key first and the key second, the reverse of the field
     * order.
     */
    SearchTarget(String labelKey, String key) {
        this.labelKey = labelKey;
        this.key = key;
    }

    public static final class Companion {
        public Companion(f marker) {
        }
    }
}
