/*
 * Holds the process-wide API clients in static fields and builds each shared one on its first
 * request, then reuses it; several getters are aliases that return the same cached client. The
 * instance itself is stored in appContext during onCreate, which also registers the lifecycle
 * observer and the activity tracker, installs ErrorHandler and applies the dark-mode preference.
 * The memory callbacks pass low-memory and trim requests on to the object returned by i0.b.a.b.b.
 * Download clients that carry a progress listener are the exception: they are built fresh for each
 * call.
 */
package live.arca.android.global;

import android.webkit.WebView;

import h0.b.k.j;
import h0.o.r;
import h0.q.b;

import l0.o.c.g;

import app.core.ActivityLifecycleTracker;
import app.core.DownloadProgressInterceptor;
import app.core.Prefs;
import live.arca.android.network.ApiBuilder;
import app.net.api.AppApi;
import app.net.api.ArticleApi;
import app.net.api.RemoteTextApi;
import app.net.api.UploadApi;
import app.api.interceptor.AuthInterceptor;
import app.net.progress.ProgressListener;

import r0.k0.b.k;

public final class App extends b {
    public static AppApi primaryService;
    public static ArticleApi apiClient;
    public static UploadApi downloadManager;
    public static RemoteTextApi apiService;
    public static App appContext;

    /**
     * appContext is null until onCreate runs; getAppContext, getContext and context all return
     * this same field.
     */
    public static final App getAppContext() {
        return appContext;
    }

    public static final RemoteTextApi getApiService() {
        // Built on the first call and cached; unlike the listener variant, it passes a new k to
        // buildWithConverter and adds no progress interceptor.
        if (apiService == null) {
            ApiBuilder<RemoteTextApi> builder = ApiBuilder.forRemoteText();
            k converterFactory = new k();
            apiService = builder.buildWithConverter(converterFactory);
        }
        RemoteTextApi service = apiService;
        g.c(service);
        return service;
    }

    public static final AppApi getPrimaryService() {
        if (primaryService == null) {
            primaryService = ApiBuilder.forService(AppApi.class).build();
        }
        AppApi service = primaryService;
        g.c(service);
        return service;
    }

    public static final ArticleApi getApiClient() {
        if (apiClient == null) {
            ApiBuilder builder = ApiBuilder.forService(ArticleApi.class);
            // Only the article client gets the Authorization interceptor.
            builder.addInterceptor(new AuthInterceptor());
            apiClient = (ArticleApi) builder.build();
        }
        ArticleApi client = apiClient;
        g.c(client);
        return client;
    }

    /** The article client, for the calls made on behalf of the signed-in user. */
    public static final ArticleApi getUserApi() {
        return getApiClient();
    }

    /** The article client, for the scrap, SSO-token and points calls. */
    public static final ArticleApi getRepository() {
        return getApiClient();
    }

    /** The primary client, for sign-in and the current user. */
    public static final AppApi getPublicApi() {
        return getPrimaryService();
    }

    /** The primary client, for registering the device's push token. */
    public static final AppApi getDeviceApi() {
        return getPrimaryService();
    }

    /** The remote-text client, for fetching pages as text. */
    public static final RemoteTextApi getDownloadApi() {
        return getApiService();
    }

    public static final App getContext() {
        return appContext;
    }

    public static final App context() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so code run by the registrations below can already reach
        // the instance through getAppContext.
        appContext = this;
        WebView.enableSlowWholeDocumentDraw();
        r lifecycleOwner = r.B;
        // LifecycleController, added here, posts lifecycle events and reconnects or closes the
        // socket client on start and stop.
        lifecycleOwner.y.a(new LifecycleController());
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        i0.f.a.e.c0.g.a_5 = ErrorHandler.INSTANCE;
        j.p(Prefs.isDarkMode() ? 2 : 1);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        i0.b.a.b glide = i0.b.a.b.b(this);
        i0.b.a.t.j.a();
        glide.u.e(0L);
        glide.t_2.d();
        glide.x.d();
    }

    /**
     * Builds a new client on every call and never caches it, so each download carries its own
     * ProgressListener; the no-argument getDownloadApi returns the shared cached client instead.
     */
    public static final RemoteTextApi getDownloadApi(ProgressListener downloadListener) {
        ApiBuilder<RemoteTextApi> builder = ApiBuilder.forRemoteText();
        builder.addInterceptor(new DownloadProgressInterceptor(downloadListener));
        return builder.build();
    }

    public static final RemoteTextApi createDownloadService(ProgressListener downloadListener) {
        return getDownloadApi(downloadListener);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        i0.b.a.b.b(this).e(level);
    }
}
