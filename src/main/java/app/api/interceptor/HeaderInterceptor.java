/*
 * Copies each request, sets an X-Device-Token header from the stored device token and a fixed
 * User-Agent, and sends the copy on through the chain, returning its response.
 */
package app.api.interceptor;

import l0.o.c.g;

import o0.f0;
import o0.h0_2;
import o0.m0.h.f;
import o0.z;

import app.core.Prefs;

public final class HeaderInterceptor implements z {
    @Override
    public h0_2 a(z.a chain) {
        g.e(chain, "chain");
        f realChain = (f) chain;
        f0 request = realChain.e;
        if (request == null) {
            throw null;
        }
        f0.a builder = new f0.a(request);
        String token = Prefs.getDeviceToken();
        // With no stored token the header is still sent, with an empty value.
        if (token == null) {
            token = "";
        }
        builder.b("X-Device-Token", token);
        builder.b("User-Agent", "com.example.android/0.8.281");
        h0_2 response = realChain.b(builder.a(), realChain.b, realChain.c);
        g.d(response, "chain.proceed(request)");
        return response;
    }
}
