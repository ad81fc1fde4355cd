/*
 * Fetches absolute URLs given per call through @Url, with User-Agent and Referer headers set by
 * the caller.
 */
package app.net.api;

import o0.j0_2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface RemoteTextApi {
    @GET
    j0.a.d<j0_2> download(@Url String url);

    @GET
    j0.a.d<String> fetchHtml(@Url String url, @Header("User-Agent") String userAgent);

    @GET
    Call<ResponseBody> fetchAdUrl(@Url String url, @Header("User-Agent") String userAgent, @Header("Referer") String referrer);
}
