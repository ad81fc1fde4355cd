// Stands for com.google.android.gms.common.api.Status (Play services base; not on Maven Central): a plain
// stand-in holding the status code and message.
package i0.f.a.d.e.m;

public final class Status {
    public static final Status SUCCESS = new Status(0, null);

    public final int code;
    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code <= 0;
    }
}
