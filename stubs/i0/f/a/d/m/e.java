// Stands for com.google.android.gms.tasks.OnSuccessListener (Play services Tasks): onSuccess is d.
package i0.f.a.d.m;

public interface e<TResult> {
    void d(TResult result);
}
