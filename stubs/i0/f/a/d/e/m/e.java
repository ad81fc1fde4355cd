// Stands for com.google.android.gms.common.api.PendingResult (Play services base; not on Maven Central): a
// plain stand-in. addStatusListener is a; the listener is called once the result is set.
package i0.f.a.d.e.m;

import java.util.ArrayList;
import java.util.List;

public class e<R> {
    private final List<StatusListener> listeners = new ArrayList<>();
    private Status status;
    private R result;

    /** A listener told the final status (PendingResult.StatusListener). */
    public interface StatusListener {
        void onComplete(Status status);
    }

    public void a(StatusListener listener) {
        Status done;
        synchronized (this) {
            done = status;
            if (done == null) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(done);
    }

    /** The result, once set (await with no wait). */
    public synchronized R await() {
        // Throws rather than blocking, unlike PendingResult.await(), which waits for the result.
        if (status == null) {
            throw new IllegalStateException("Result is not ready");
        }
        return result;
    }

    public void setResult(Status status, R result) {
        List<StatusListener> notify;
        synchronized (this) {
            if (this.status != null) {
                throw new IllegalStateException("Result has already been set");
            }
            this.status = status;
            this.result = result;
            notify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (StatusListener listener : notify) {
            listener.onComplete(status);
        }
    }
}
