/*
 * Assembles a typed API client in two phases. Static presets (forService, forRemoteText,
 * createWithTimeouts) fill a client builder with timeouts, a CachingDns resolver and interceptors
 * through chained calls. buildWithConverter then turns that builder into a proxy for the service
 * interface. That last step checks the base URL from baseUrl, lays out converter and call-adapter
 * lists around platform defaults, rejects generic interfaces and may process methods up front.
 */
package live.arca.android.network;

import app.api.dns.CachingDns;
import app.api.interceptor.DeviceTokenInterceptor;
import app.api.interceptor.HeaderInterceptor;
import app.api.interceptor.LoggingInterceptor;
import app.api.interceptor.LoggingInterceptor.Level;
import app.net.api.RemoteTextApi;
import app.core.UrlPatterns;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l0.o.c.g;

import o0.c0;
import o0.j;
import o0.m0.e;
import o0.y;
import o0.z;

import r0.c_2;
import r0.d0;
import r0.e0;
import r0.h;
import r0.i;
import r0.v_2;

/**
 * Builds a proxy implementation of the service interface over an HTTP client set up through
 * clientBuilder. Configure the builder before calling build or buildWithConverter, because
 * those read it to build the client.
 */
public final class ApiBuilder<T> {
    public final Class<T> serviceClass;
    /**
     * Every configuring call shares this builder: addInterceptor and setLogLevel add to its
     * interceptor list in call order, and buildWithConverter creates the client from it.
     */
    public final c0.b clientBuilder;

    public ApiBuilder(Class<T> service) {
        this.serviceClass = service;
        this.clientBuilder = new c0.b();
    }

    public static <T> ApiBuilder<T> forService(Class<T> service) {
        g.e(service, "service");
        // Timeouts in seconds are 5 connect, 30 read and 30 write, following createWithTimeouts'
        // parameter order. The logging interceptor is added first, then HeaderInterceptor, then
        // DeviceTokenInterceptor.
        return createWithTimeouts(service, 5L, 30L, 30L)
                .setLogLevel(Level.BODY)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new DeviceTokenInterceptor());
    }

    public static ApiBuilder<RemoteTextApi> forRemoteText() {
        // Five minutes is 300 seconds for connect and read, and ten minutes is 600 seconds for
        // write. Only header-level logging is added, without the header or device-token
        // interceptors.
        return createWithTimeouts(RemoteTextApi.class, TimeUnit.MINUTES.toSeconds(5), TimeUnit.MINUTES.toSeconds(5), TimeUnit.MINUTES.toSeconds(10))
                .setLogLevel(Level.HEADERS);
    }

    /**
     * Each value is read in seconds, and each builder gets its own CachingDns, so cached addresses
     * are not shared between services.
     */
    public static <T> ApiBuilder<T> createWithTimeouts(Class<T> service, long connectTimeout, long readTimeout, long writeTimeout) {
        ApiBuilder<T> b = new ApiBuilder<>(service);
        c0.b builder = b.clientBuilder;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.t_2 = e.c("timeout", connectTimeout, unit);
        c0.b builder2 = b.clientBuilder;
        TimeUnit unit2 = TimeUnit.SECONDS;
        builder2.u_2 = e.c("timeout", readTimeout, unit2);
        c0.b builder3 = b.clientBuilder;
        TimeUnit unit3 = TimeUnit.SECONDS;
        builder3.v = e.c("timeout", writeTimeout, unit3);
        b.clientBuilder.o = new CachingDns();
        return b;
    }

    public final ApiBuilder<T> addInterceptor(z interceptor) {
        g.e(interceptor, "interceptor");
        this.clientBuilder.d_4.add(interceptor);
        return this;
    }

    public final ApiBuilder<T> setLogLevel(Level logLevel) {
        g.e(logLevel, "logLevel");
        // Each call adds a new LoggingInterceptor rather than replacing an earlier one, so two
        // calls leave two in the list.
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        Level level = i0.f.a.e.c0.g.p0(Boolean.FALSE, logLevel, Level.NONE);
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        loggingInterceptor.level = level;
        this.clientBuilder.d_4.add(loggingInterceptor);
        return this;
    }

    public final T build() {
        // Uses a Gson instance with default settings.
        r0.k0.a.a converterFactory = new r0.k0.a.a(new Gson());
        g.d(converterFactory, "GsonConverterFactory.create(Gson())");
        return buildWithConverter(converterFactory);
    }

    /** The server's base URL, which the socket (SocketClient) uses too. */
    public static String baseUrl() {
        String baseUrl = new StringBuilder().append("https://")
                .append(i0.f.a.e.c0.g.p0(Boolean.valueOf(g.a("forum.example", "forum.example")), "mirror.example",
                        "forum.example")).toString();
        // When the arca.baseUrl system property is set (e.g. "http://127.0.0.1:8080/"), it stands in for
        // this https:// host, so runs and tests reach a server on this machine. Unset, nothing changes.
        return System.getProperty("arca.baseUrl", baseUrl);
    }

    public final T buildWithConverter(h.a factory) {
        g.e(factory, "factory");
        r0.z platform = r0.z.c;
        ArrayList converterFactories = new ArrayList();
        ArrayList adapterFactories = new ArrayList();
        UrlPatterns urlPatterns = UrlPatterns.INSTANCE;
        String baseUrl = baseUrl();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        y.a urlBuilder = new y.a();
        urlBuilder.d(null, baseUrl);
        y endpoint = urlBuilder.a();
        Objects.requireNonNull(endpoint, "baseUrl == null");
        List<String> list = endpoint.f;
        // This check runs before the client is created, so a base URL whose last endpoint.f entry
        // is not empty fails without building anything.
        if (!"".equals(list.get(list.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + endpoint);
        }
        c0.b builder = this.clientBuilder;
        c0 client = new c0(builder);
        j.a callFactory = Objects.requireNonNull((j.a) Objects.requireNonNull(client, "client == null"), "factory == null");
        adapterFactories.add((r0.e.a) Objects.requireNonNull(new r0.j0.a.h(null, false), "factory == null"));
        converterFactories.add(Objects.requireNonNull(factory, "factory == null"));
        if (callFactory == null) {
            callFactory = new c0(new c0.b());
        }
        Executor executor = platform.a();
        ArrayList callAdapters = new ArrayList(adapterFactories);
        i defaultCallAdapterFactory = new i(executor);
        // When platform.a is set, r0.g.a is placed ahead of the executor-backed default factory.
        // Either way, both come after the adapter factory added above.
        List<? extends r0.e.a> asList1 = platform.a ?
                Arrays.asList(r0.g.a, defaultCallAdapterFactory) :
                Collections.singletonList(defaultCallAdapterFactory);
        callAdapters.addAll(asList1);
        // The capacity covers the built-in converter, the supplied factories and the platform
        // converter when platform.a is set; with just the Gson factory and the flag set, that is
        // 3.
        ArrayList converters = new ArrayList(1 + converterFactories.size() + (platform.a ? 1 : 0));
        // Converters keep this order: c_2 first, the supplied factories next, and the platform
        // converter last.
        converters.add(new c_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.a ? Collections.singletonList(v_2.a) : Collections.<h.a>emptyList());
        e0 retrofit = new e0(callFactory, endpoint, Collections.unmodifiableList(converters), Collections.unmodifiableList(callAdapters), executor, false);
        Class<T> service = this.serviceClass;
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over the service and all its superinterfaces, rejecting any that has
        // type parameters. For example, Api extends Base<String> fails with "Type parameters are
        // unsupported on Base which is an interface of Api".
        ArrayDeque<Class<?>> classes = new ArrayDeque<>(1);
        classes.add(service);
        while (!classes.isEmpty()) {
            Class<?> candidate = classes.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("Type parameters are unsupported on ");
                sb.append(candidate.getName());
                if (candidate != service) {
                    sb.append(" which is an interface of ");
                    sb.append(service.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(classes, candidate.getInterfaces());
        }
        // When retrofit.f is set, each non-static declared method is passed to retrofit.b up
        // front, skipping default methods when platform.a is set.
        if (retrofit.f) {
            r0.z platform2 = r0.z.c;
            for (Method method : service.getDeclaredMethods()) {
                if (!(platform2.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // The proxy implements only the service interface, uses that interface's class loader, and
        // sends every call to a d0 built from retrofit and the service.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new d0(retrofit, service));
    }
}
