/*
 * Writes a text trace of each HTTP exchange, with detail set by the volatile level. The trace
 * holds the request line, optional headers and body, the timed status line, and the response
 * headers and body. A body is printed only when its encoding passes bodyHasUnknownEncoding and its
 * first code points look like text; otherwise an omission note takes its place. Request lines go
 * to log with the error flag off, response lines with it on only for non-200 statuses, and
 * failures with it on before the exception is rethrown.
 */
package app.api.interceptor;

import app.article.LoggerKt;

import java.io.EOFException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import l0.o.c.g;

import o0.a0;
import o0.d0;
import o0.f0;
import o0.g0_2;
import o0.h0_2;
import o0.j0_2;
import o0.m0.h.e;
import o0.m0.h.f;
import o0.x;
import o0.z;

import p0.h;

public final class LoggingInterceptor implements z {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Volatile, so a level set from another thread is seen by the next request. The intercepting
     * method copies it once into a local, so a single exchange is logged at one level throughout.
     */
    public volatile Level level = Level.NONE;

    @Override
    public h0_2 a(z.a chain) {
        g.e(chain, "chain");
        f realChain = (f) chain;
        f0 request = realChain.e;
        Level level = this.level;
        // At NONE the request goes on with nothing logged and no timing.
        if (level == Level.NONE) {
            h0_2 response = realChain.a(request);
            g.d(response, "chain.proceed(request)");
            return response;
        }
        boolean logBody = level == Level.BODY;
        // Each level includes the ones below it: BODY implies headers, and BASIC logs only the
        // request and status lines.
        boolean logHeaders = logBody || level == Level.HEADERS;
        g0_2 body = request.d;
        boolean hasBody = body != null;
        o0.m0.g.d exchange = realChain.c;
        o0.m0.g.f connection = exchange != null ? exchange.b() : null;
        // Without an exchange, or a connection on it, the request line reports HTTP_1_1.
        d0 protocol = connection != null ? connection.g : d0.HTTP_1_1;
        StringBuilder requestLine = new StringBuilder().append("--> ");
        requestLine.append(request.b);
        requestLine.append(' ');
        requestLine.append(request.a_5);
        requestLine.append(' ');
        requestLine.append(protocol);
        String str = requestLine.toString();
        // Only at BASIC does the request line carry the body size, e.g. "--> POST <url> <protocol>
        // (42-byte body)"; at BODY the size appears in the end line instead.
        if (!logHeaders && hasBody) {
            StringBuilder withSize = new StringBuilder().append(str).append(" (");
            withSize.append(body.contentLength());
            withSize.append("-byte body)");
            str = withSize.toString();
        }
        log(false, str);
        if (logHeaders) {
            if (hasBody) {
                if (body.contentType() != null) {
                    StringBuilder contentTypeLine = new StringBuilder().append("Content-Type: ");
                    contentTypeLine.append(body.contentType());
                    log(false, contentTypeLine.toString());
                }
                // A length of -1 means the size is unknown, so no Content-Length line is written.
                if (body.contentLength() != -1) {
                    StringBuilder contentLengthLine = new StringBuilder().append("Content-Length: ");
                    contentLengthLine.append(body.contentLength());
                    log(false, contentLengthLine.toString());
                }
            }
            x headers = request.c;
            int headerCount = headers.g();
            for (int i = 0; i < headerCount; i++) {
                String name = headers.d(i);
                // Content-Type and Content-Length were already printed from the body, so matching
                // header entries are skipped to avoid writing them twice.
                if (!l0.s.d.d("Content-Type", name, true) && !l0.s.d.d("Content-Length", name, true)) {
                    StringBuilder headerLine = new StringBuilder().append(name).append(": ");
                    headerLine.append(headers.h(i));
                    log(false, headerLine.toString());
                }
            }
            // A body is printed only at BODY level and only when one exists; otherwise a bare end
            // line closes the request.
            if (!logBody || !hasBody) {
                StringBuilder endLine = new StringBuilder().append("--> END ");
                endLine.append(request.b);
                log(false, endLine.toString());
            } else if (bodyHasUnknownEncoding(request.c)) {
                StringBuilder endLine = new StringBuilder().append("--> END ");
                endLine.append(request.b);
                endLine.append(" (encoded body omitted)");
                log(false, endLine.toString());
            } else {
                p0.f buffer = new p0.f();
                body.writeTo(buffer);
                Charset charset = UTF8;
                a0 contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.a(UTF8);
                }
                // A blank line separates the headers from the body text.
                log(false, " ");
                // Treat the body as text if its first code points contain no control characters.
                boolean plaintext;
                try {
                    p0.f prefix = new p0.f();
                    buffer.f(prefix, 0L, buffer.u_2 < 64 ? buffer.u_2 : 64L);
                    plaintext = true;
                    // At most 16 code points are checked. A non-whitespace ISO control character
                    // marks the body binary: tab (9) and newline (10) pass, but NUL (0) does not.
                    for (int i = 0; i < 16; i++) {
                        if (prefix.t0()) {
                            break;
                        }
                        int codePoint = prefix.q();
                        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                            plaintext = false;
                            break;
                        }
                    }
                } catch (EOFException ex) {
                    // An EOFException while sampling also counts as binary, so the body text is
                    // not printed.
                    plaintext = false;
                }
                if (plaintext) {
                    String readString = buffer.A1(charset);
                    g.d(readString, "buffer.readString(charset)");
                    log(false, readString);
                    StringBuilder endLine = new StringBuilder().append("--> END ");
                    endLine.append(request.b);
                    endLine.append(" (");
                    // The size reported is the declared content length, which is -1 when unknown.
                    endLine.append(body.contentLength());
                    endLine.append("-byte body)");
                    log(false, endLine.toString());
                } else {
                    StringBuilder endLine = new StringBuilder().append("--> END ");
                    endLine.append(request.b);
                    endLine.append(" (binary ");
                    endLine.append(body.contentLength());
                    endLine.append("-byte body omitted)");
                    log(false, endLine.toString());
                }
            }
        }
        // Timing starts after all request logging, so the reported milliseconds exclude it. They
        // also exclude reading the response body, which happens afterwards.
        long nanoTime = System.nanoTime();
        h0_2 response;
        try {
            response = realChain.b(request, realChain.b, realChain.c);
            g.d(response, "chain.proceed(request)");
        } catch (Exception ex) {
            // Failures are logged with the error flag set so they reach the logger, and the same
            // exception is rethrown.
            log(true, "<-- HTTP FAILED: " + ex);
            throw ex;
        }
        long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime);
        j0_2 responseBody = response.z;
        g.c(responseBody);
        long contentLength = responseBody.b();
        String bodySize = contentLength == -1 ? "unknown-length" : contentLength + "-byte";
        // Any status other than 200 counts as an error, including other 2xx codes, so a 201 or 204
        // is logged just like a 500.
        boolean isError = response.v != HttpURLConnection.HTTP_OK;
        StringBuilder statusLine = new StringBuilder().append("<-- ");
        statusLine.append(response.v);
        statusLine.append(' ');
        statusLine.append(response.w);
        statusLine.append(' ');
        statusLine.append(response.t.a_5);
        statusLine.append(" (");
        statusLine.append(millis);
        statusLine.append("ms");
        // At BASIC the body size ends the status line, e.g. "(120ms, 512-byte body)" or "(120ms,
        // unknown-length body)". At higher levels only a space is added there.
        statusLine.append(!logHeaders ? ", " + bodySize + " body" : " ");
        statusLine.append(')');
        log(isError, statusLine.toString());
        if (logHeaders) {
            x responseHeaders = response.y;
            int headerCount = responseHeaders.g();
            for (int i = 0; i < headerCount; i++) {
                // Response headers are written in full, including Content-Type and Content-Length,
                // unlike on the request side.
                log(isError, responseHeaders.d(i) + ": " + responseHeaders.h(i));
            }
            String endLine;
            if (logBody && e.b(response)) {
                // An encoded response body is never read in this branch.
                if (bodyHasUnknownEncoding(response.y)) {
                    endLine = "<-- END HTTP (encoded body omitted)";
                } else {
                    h source = responseBody.e();
                    source.o(Long.MAX_VALUE);
                    p0.f buffer = source.n();
                    Charset charset = UTF8;
                    a0 contentType = responseBody.d();
                    if (contentType != null) {
                        charset = contentType.a(UTF8);
                    }
                    g.d(buffer, "buffer");
                    // Treat the body as text if its first code points contain no control characters.
                    boolean plaintext;
                    try {
                        p0.f prefix = new p0.f();
                        buffer.f(prefix, 0L, buffer.u_2 < 64 ? buffer.u_2 : 64L);
                        plaintext = true;
                        for (int i = 0; i < 16; i++) {
                            if (prefix.t0()) {
                                break;
                            }
                            int codePoint = prefix.q();
                            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                                plaintext = false;
                                break;
                            }
                        }
                    } catch (EOFException ex) {
                        plaintext = false;
                    }
                    // A binary body returns early after its omission line, so the end line below
                    // is not written.
                    if (!plaintext) {
                        log(isError, " ");
                        StringBuilder binaryLine = new StringBuilder().append("<-- END HTTP (binary ");
                        binaryLine.append(buffer.u_2);
                        binaryLine.append("-byte body omitted)");
                        log(isError, binaryLine.toString());
                        return response;
                    }
                    // With a content length of 0 the text is skipped but the size line still
                    // closes the trace; an unknown length of -1 still prints the text.
                    if (contentLength != 0) {
                        log(isError, " ");
                        String readString = buffer.clone().A1(charset);
                        g.d(readString, "buffer.clone().readString(charset)");
                        log(isError, readString);
                    }
                    StringBuilder sizeLine = new StringBuilder().append("<-- END HTTP (");
                    sizeLine.append(buffer.u_2);
                    sizeLine.append("-byte body)");
                    endLine = sizeLine.toString();
                }
            } else {
                endLine = "<-- END HTTP";
            }
            log(isError, endLine);
        }
        return response;
    }

    /**
     * A missing Content-Encoding header yields false. Otherwise the value is checked against utf-8
     * and identity, and a value matching neither makes the caller omit the body.
     */
    public final boolean bodyHasUnknownEncoding(x headers) {
        String contentEncoding = headers.c("Content-Encoding");
        return contentEncoding != null && !l0.s.d.d("utf-8", contentEncoding, true) && !l0.s.d.d(contentEncoding, "identity", true);
    }

    // Only error lines reach the logger; other lines are dropped.
    public final void log(boolean isError, String message) {
        // An empty message is replaced by a single space, so LoggerKt.log never receives an empty
        // string.
        if (isError) {
            LoggerKt.log(message.length() == 0 ? " " : message);
        } else {
            message.length();
        }
    }

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }
}
