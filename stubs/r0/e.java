// Stands for retrofit2.CallAdapter (R8 name r0.e); e.a stands for retrofit2.CallAdapter.Factory.
package r0;

import retrofit2.CallAdapter;

public interface e<R, T> extends CallAdapter<R, T> {
    abstract class a extends CallAdapter.Factory {
    }
}
