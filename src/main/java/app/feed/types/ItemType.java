/*
 * Kinds of feed entries, each with a fixed integer code from 0 to 2.
 */
package app.feed.types;

public enum ItemType {
    ARTICLE(0),
    AD(1),
    LOAD_MORE_BUTTON(2);

    public final int code;

    ItemType(int code) {
        this.code = code;
    }
}
