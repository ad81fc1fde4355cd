// Stands for com.google.android.gms.tasks.OnFailureListener (Play services Tasks): onFailure is c.
package i0.f.a.d.m;

public interface d {
    void c(Exception e);
}
