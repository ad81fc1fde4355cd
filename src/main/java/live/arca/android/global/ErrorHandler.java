/*
 * Sorts each Throwable passed to accept into three outcomes. Undeliverable, I/O, socket and
 * interrupt errors are dropped. Null-pointer, illegal-argument and illegal-state errors go to the
 * current thread's uncaught handler if it has one, and everything else is logged with its message.
 */
package live.arca.android.global;

import io.reactivex.exceptions.UndeliverableException;
import j0.a.v.d;

import java.io.IOException;
import java.net.SocketException;

import app.article.LoggerKt;

/**
 * Manage undeliverable exceptions
 */
public final class ErrorHandler<T> implements d<Throwable> {

    public static final ErrorHandler INSTANCE = new ErrorHandler<>();

    @Override
    public void accept(final Throwable throwable) {
        // The wrapper type is tested, not its cause: an UndeliverableException wrapping a
        // NullPointerException is dropped here and never reaches the uncaught handler.
        if ((throwable instanceof UndeliverableException) || (throwable instanceof IOException) || (throwable instanceof SocketException) ||
            (throwable instanceof InterruptedException)) {
            return;
        }
        if (throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException) {
            Thread t = Thread.currentThread();
            Thread.UncaughtExceptionHandler h = t.getUncaughtExceptionHandler();
            // If the thread has no handler, the error is dropped without being logged.
            if (h == null) {
                return;
            }
            h.uncaughtException(t, throwable);
            return;
        }
        if (throwable instanceof IllegalStateException) {
            Thread t = Thread.currentThread();
            Thread.UncaughtExceptionHandler h = t.getUncaughtExceptionHandler();
            if (h == null) {
                return;
            }
            h.uncaughtException(t, throwable);
            return;
        }
        LoggerKt.log("Undeliverable exception " + throwable.getMessage());
    }
}
