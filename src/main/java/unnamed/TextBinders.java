package unnamed;

/**
 * Shared text binders for list rows; MEMO_TEXT writes a user memo as "- memo".
 */
public final class TextBinders {
    /**
     * The same constant as MemoTextSetter.INSTANCE; changing only one of them makes memo labels
     * differ.
     */
    public static final BulletTextSetter MEMO_TEXT = BulletTextSetter.FIRST;

    private TextBinders() {
    }
}
