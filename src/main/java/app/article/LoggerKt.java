package app.article;

/**
 * The app's debug log: one line per call, under the app's tag.
 */
public final class LoggerKt {
    public static final String TAG = "Arca";

    private LoggerKt() {
    }

    // A null message is written as "null".
    public static final void log(String message) {
        android.util.Log.d(TAG, String.valueOf(message));
    }
}
