package app.net.api;

import o0.j0_2;

import r0.l0.v_2;

public interface RemoteTextApi {
    @r0.l0.e
    j0.a.d<j0_2> fetchUrl(@v_2 String url);

    @r0.l0.e
    j0.a.d<String> fetchText(@v_2 String url, @r0.l0.h("User-Agent") String userAgent);

    /**
     * The caller supplies both User-Agent and Referer headers per request.
     */
    @r0.l0.e
    r0.d<j0_2> download(@v_2 String url, @r0.l0.h("User-Agent") String userAgent, @r0.l0.h("Referer") String referrer);
}
