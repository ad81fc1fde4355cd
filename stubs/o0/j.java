// Stands for okhttp3.Call (R8 name o0.j); j.a stands for okhttp3.Call.Factory.
package o0;

public interface j {
    interface a extends okhttp3.Call.Factory {
    }
}
