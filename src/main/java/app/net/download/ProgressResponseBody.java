/*
 * Wraps a response body so that reading it posts percentage updates to the listener. e() returns a
 * buffered source built over a ProgressSource, and b() and d() forward to the wrapped body.
 */
package app.net.download;

import android.os.Handler;
import android.os.Looper;

import app.net.progress.ProgressListener;

import l0.o.c.g;

import o0.a0;
import o0.j0_2;

import p0.h;
import p0.o;

public final class ProgressResponseBody extends j0_2 {
    public final j0_2 body;
    public final ProgressListener listener;
    public h bufferedSource;
    public final Handler mainHandler;

    public ProgressResponseBody(j0_2 responseBody, ProgressListener listener) {
        super();
        g.e(responseBody, "responseBody");
        g.e(listener, "downloadListener");
        this.body = responseBody;
        this.listener = listener;
        h bufferedSourceSource = responseBody.e();
        g.d(bufferedSourceSource, "responseBody.source()");
        // The source is built once here and returned by every e() call. ProgressSource reads
        // mainHandler only during a read, after this constructor has assigned it.
        this.bufferedSource = o.b(new ProgressSource(this, bufferedSourceSource, bufferedSourceSource));
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public long b() {
        return this.body.b();
    }

    @Override
    public a0 d() {
        return this.body.d();
    }

    @Override
    public h e() {
        h bufferedSource = this.bufferedSource;
        g.d(bufferedSource, "bufferedSource");
        return bufferedSource;
    }
}
