// Stands for okhttp3.Interceptor (R8 name o0.z); z.a stands for okhttp3.Interceptor.Chain.
package o0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface z extends Interceptor {
    h0_2 a(z.a chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new o0.m0.h.f(chain)).real;
    }

    /** The chain as the app's interceptors receive it; they cast it to o0.m0.h.f. */
    interface a {
    }
}
