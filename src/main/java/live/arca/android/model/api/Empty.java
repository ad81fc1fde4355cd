package live.arca.android.model.api;

/**
 * The answer of a call whose body carries nothing the app reads.
 */
public final class Empty {
}
