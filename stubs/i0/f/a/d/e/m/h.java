// Stands for com.google.android.gms.common.api.Response (Play services base): the field a is the result.
package i0.f.a.d.e.m;

public class h<T> {
    public T a;
}
