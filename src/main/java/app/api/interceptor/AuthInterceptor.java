/*
 * Adds an Authorization header, built from the last stored user token, to each outgoing request
 * when such a token exists, then passes the request on through the chain and returns its response
 * unchanged.
 */
package app.api.interceptor;

import l0.o.c.g;

import app.core.Prefs;

import o0.f0;
import o0.h0_2;
import o0.m0.h.f;
import o0.z;

public final class AuthInterceptor implements z {
    @Override
    public h0_2 a(z.a chain) {
        f0 newRequest;
        g.e(chain, "chain");
        f realChain = (f) chain;
        f0 request = realChain.e;
        String token = Prefs.getLastUserToken();
        if (token != null) {
            if (request == null) {
                throw null;
            }
            f0.a builder = new f0.a(request);
            builder.b("Authorization", i0.f.a.e.c0.g.B1(token));
            newRequest = builder.a();
        } else {
            // Without a stored token the request goes on exactly as received.
            newRequest = request;
        }
        h0_2 response = realChain.a(newRequest);
        g.d(response, "chain.proceed(request)");
        return response;
    }
}
