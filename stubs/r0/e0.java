// Stands for retrofit2.Retrofit (R8 name r0.e0): builds the real Retrofit from the parts the app
// gathered (its call factory, base URL, factories, executor).
package r0;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import o0.j;
import o0.y;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class e0 {
    public final Retrofit real;
    /** validateEagerly */
    public final boolean f;

    public e0(j.a callFactory, y baseUrl, List<? extends Converter.Factory> converterFactories,
            List<? extends CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder().callFactory(callFactory).baseUrl(baseUrl.real)
                .validateEagerly(validateEagerly);
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        this.real = builder.build();
        this.f = validateEagerly;
    }

    /** loadServiceMethod(method): parses the method's annotations, failing on a bad declaration */
    public Object b(Method method) {
        try {
            Method load = Retrofit.class.getDeclaredMethod("loadServiceMethod", Method.class);
            load.setAccessible(true);
            return load.invoke(real, method);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            throw e0.<RuntimeException>sneaky(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable ex) throws E {
        throw (E) ex;
    }
}
