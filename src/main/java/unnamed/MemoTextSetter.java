package unnamed;

/**
 * Writes a user memo into its label the way the other memo labels are written ("- memo"); the
 * comment rows use it under this name.
 */
public final class MemoTextSetter {
    /**
     * The same constant as TextBinders.MEMO_TEXT, so both memo labels are written alike.
     */
    public static final BulletTextSetter INSTANCE = BulletTextSetter.FIRST;

    private MemoTextSetter() {
    }
}
