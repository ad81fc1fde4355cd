// Stands for okhttp3.OkHttpClient (R8 name o0.c0): builds a real client from c0.b, which stands for
// OkHttpClient.Builder (the fields its callers write, and the real-named setters they call).
package o0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;

public final class c0 implements j.a {
    public final OkHttpClient real;

    public c0(b builder) {
        OkHttpClient.Builder realBuilder = new OkHttpClient.Builder()
                .connectTimeout(builder.t_2, TimeUnit.MILLISECONDS)
                .readTimeout(builder.u_2, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.v, TimeUnit.MILLISECONDS);
        if (builder.o != null) {
            realBuilder.dns(builder.o);
        }
        for (z interceptor : builder.d_4) {
            realBuilder.addInterceptor(interceptor);
        }
        this.real = realBuilder.build();
    }

    @Override
    public Call newCall(Request request) {
        return real.newCall(request);
    }

    public static final class b {
        /** connectTimeout, ms */
        public int t_2 = 10_000;
        /** readTimeout, ms */
        public int u_2 = 10_000;
        /** writeTimeout, ms */
        public int v = 10_000;
        /** dns */
        public t o;
        /** interceptors */
        public final List<z> d_4 = new ArrayList<>();

        public b connectTimeout(long timeout, TimeUnit unit) {
            t_2 = Util.checkDuration("timeout", timeout, unit);
            return this;
        }

        public b readTimeout(long timeout, TimeUnit unit) {
            u_2 = Util.checkDuration("timeout", timeout, unit);
            return this;
        }

        public b writeTimeout(long timeout, TimeUnit unit) {
            v = Util.checkDuration("timeout", timeout, unit);
            return this;
        }

        /**
         * A null dns is accepted here and leaves OkHttp's system resolver in place, unlike
         * OkHttp's Builder.dns, which throws on null.
         */
        public b dns(t dns) {
            o = dns;
            return this;
        }
    }
}
