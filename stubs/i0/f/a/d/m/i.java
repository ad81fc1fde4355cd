// Stands for com.google.android.gms.tasks.TaskCompletionSource (Play services Tasks): the field a is its task.
package i0.f.a.d.m;

public class i<TResult> {
    public final e0<TResult> a = new e0<>();

    public void setResult(TResult result) {
        a.complete(result, null);
    }

    public void setException(Exception exception) {
        a.complete(null, exception);
    }
}
