/*
 * Obtains the response from the chain, then returns a rebuilt copy whose body is wrapped in a
 * ProgressResponseBody tied to the downloadListener given at construction.
 */
package app.core;

import app.net.download.ProgressResponseBody;
import app.net.progress.ProgressListener;
import o0.h0_2;
import o0.j0_2;
import o0.z;

public final class DownloadProgressInterceptor implements z {
  public final ProgressListener downloadListener;

  public DownloadProgressInterceptor(ProgressListener progressListener) {
    this.downloadListener = progressListener;
  }

  @Override
  public final h0_2 a(z.a chain) {
    // Assumes the chain is an o0.m0.h.f; any other z.a implementation throws ClassCastException
    // here.
    o0.m0.h.f realChain = (o0.m0.h.f) chain;
    h0_2 originResponse = realChain.a(realChain.e);
    h0_2.a builder = new h0_2.a(originResponse);
    j0_2 body = originResponse.z;
    l0.o.c.g.c(body);
    l0.o.c.g.d(body, "originResponse.body()!!");
    ProgressListener progressListener = this.downloadListener;
    l0.o.c.g.e(body, "responseBody");
    l0.o.c.g.e(progressListener, "downloadListener");
    builder.g = new ProgressResponseBody(body, progressListener);
    return builder.a();
  }
}
