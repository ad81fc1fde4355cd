package live.arca.android.model.bundle;

/**
 * The answer of the emoticon lookup by attachment id.
 */
public final class EmoticonIdBundle extends BaseBundle {
}
