package live.arca.android.model.bundle;

/**
 * The answer of the emoticon lookup by attachment id.
 */
public final class EmoticonIdBundle extends BaseBundle {
    /**
     * May be null, so check it before unboxing to int.
     */
    private Integer emoticonId;

    /** The emoticon set the looked-up emoticon belongs to. */
    public final Integer getEmoticonId() {
        return this.emoticonId;
    }
}
