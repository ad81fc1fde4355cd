// Stands for com.google.android.gms.common.internal.PendingResultUtil (Play services base): b is its
// StatusConverter, a the default one (a failed status becomes an exception carrying its code and message).
package i0.f.a.d.e.o;

import i0.f.a.d.e.m.Status;

public final class o {
    /**
     * Gives a plain Exception, where the library gives an ApiException.
     */
    public static final b a = status -> new Exception(status.code + ": " + (status.message != null ? status.message : "error"));

    private o() {
    }

    /** Turns a failed status into the exception the task fails with. */
    public interface b {
        Exception convert(Status status);
    }
}
