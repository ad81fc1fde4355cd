package live.arca.android.network.interceptor;

import l0.o.c.g;

import o0.f0;
import o0.h0_2;
import o0.m0.h.f;
import o0.z;

/**
 * Marks every request as an XMLHttpRequest, the way a page script would send it, with the
 * X-Requested-With header. Only the article client adds it.
 */
public final class GenericXmlHttpInterceptor implements z {
    @Override
    public h0_2 a(z.a chain) {
        g.e(chain, "chain");
        f realChain = (f) chain;
        f0 request = realChain.e;
        f0.a builder = new f0.a(request);
        builder.b("X-Requested-With", "XMLHttpRequest");
        h0_2 response = realChain.a(builder.a());
        g.d(response, "chain.proceed(request)");
        return response;
    }
}
