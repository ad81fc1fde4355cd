// Stands for okhttp3.ResponseBody (R8 name o0.j0_2): extends the real class, bridging its short names.
package o0;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import p0.h;

public abstract class j0_2 extends ResponseBody {
    /** contentLength() */
    public abstract long b();

    /** contentType() */
    public abstract a0 d();

    /** source() */
    public abstract h e();

    @Override
    public final long contentLength() {
        return b();
    }

    @Override
    public final MediaType contentType() {
        a0 type = d();
        return type == null ? null : type.real;
    }

    @Override
    public final BufferedSource source() {
        return e().real;
    }

    /** The body itself when it already is a j0_2, else a j0_2 handing on to it. */
    public static j0_2 wrap(final ResponseBody body) {
        if (body == null || body instanceof j0_2) {
            return (j0_2) body;
        }
        return new j0_2() {
            private h source;

            @Override
            public long b() {
                return body.contentLength();
            }

            @Override
            public a0 d() {
                MediaType type = body.contentType();
                return type == null ? null : new a0(type);
            }

            @Override
            public h e() {
                if (source == null) {
                    source = new h(body.source());
                }
                return source;
            }
        };
    }
}
