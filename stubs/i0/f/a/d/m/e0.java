// Stands for com.google.android.gms.tasks.zzu, Play services' Task implementation (not on Maven Central): a
// plain stand-in. addOnSuccessListener(executor, listener) is c, addOnFailureListener(executor, listener) is b;
// listeners run on their executor once the task completes.
package i0.f.a.d.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class e0<TResult> extends h<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public e0<TResult> c(Executor executor, e<? super TResult> listener) {
        return whenComplete(() -> {
            if (exception == null) {
                executor.execute(() -> listener.d(result));
            }
        });
    }

    public e0<TResult> b(Executor executor, d listener) {
        return whenComplete(() -> {
            if (exception != null) {
                executor.execute(() -> listener.c(exception));
            }
        });
    }

    private e0<TResult> whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                pending.add(action);
                return this;
            }
        }
        action.run();
        return this;
    }

    void complete(TResult result, Exception exception) {
        List<Runnable> actions;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
