// Stands for retrofit2.CompletableFutureCallAdapterFactory (R8 name r0.g). The real Retrofit adds the
// real one itself, so this one adapts nothing.
package r0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class g extends e.a {
    public static final g a = new g();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
