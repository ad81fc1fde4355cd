package live.arca.android.model.api;

/**
 * The answer of a call that only reports success.
 */
public final class Result {
}
