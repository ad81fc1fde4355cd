// Stands for okhttp3.internal.http.RealInterceptorChain (R8 name o0.m0.h.f): a view over the real chain.
package o0.m0.h;

import java.io.IOException;

import o0.f0;
import o0.h0_2;
import o0.m0.g.d;
import o0.z;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.Transmitter;
import okhttp3.internal.http.RealInterceptorChain;

public final class f implements z.a {
    public final Interceptor.Chain chain;
    /** request() */
    public final f0 e;
    /** transmitter() */
    public final Transmitter b;
    /** the exchange; null for application interceptors */
    public final d c;

    public f(Interceptor.Chain chain) {
        this.chain = chain;
        this.e = new f0(chain.request());
        Transmitter transmitter = null;
        Exchange exchange = null;
        if (chain instanceof RealInterceptorChain) {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            transmitter = realChain.transmitter();
            Connection connection = realChain.connection();
            if (connection instanceof RealConnection) {
                exchange = realChain.exchange();
            }
        }
        this.b = transmitter;
        this.c = exchange == null ? null : new d(exchange);
    }

    /** proceed(request) */
    public h0_2 a(f0 request) {
        try {
            return new h0_2(chain.proceed(request.real));
        } catch (IOException ex) {
            throw f.<RuntimeException>sneaky(ex);
        }
    }

    /** proceed(request, transmitter, exchange) */
    public h0_2 b(f0 request, Transmitter transmitter, d exchange) {
        try {
            // Without a RealInterceptorChain the transmitter and exchange are ignored, while the
            // real three-argument proceed passes them on.
            if (chain instanceof RealInterceptorChain) {
                return new h0_2(((RealInterceptorChain) chain).proceed(request.real, transmitter, exchange == null ? null : exchange.real));
            }
            return new h0_2(chain.proceed(request.real));
        } catch (IOException ex) {
            throw f.<RuntimeException>sneaky(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable ex) throws E {
        throw (E) ex;
    }
}
