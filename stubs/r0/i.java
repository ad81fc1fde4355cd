// Stands for retrofit2.DefaultCallAdapterFactory (R8 name r0.i). The real Retrofit adds the real one
// itself (with the same executor), so this one adapts nothing.
package r0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class i extends e.a {
    public i(Executor callbackExecutor) {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
