// Stands for com.google.android.gms.tasks.Task (Play services Tasks; not on Maven Central): a plain stand-in.
package i0.f.a.d.m;

public abstract class h<TResult> {
}
