// Stands for okio.Buffer (R8 name p0.f): a view over a real Buffer; u_2 mirrors its size.
package p0;

import java.io.EOFException;
import java.nio.charset.Charset;

import okio.Buffer;

public final class f implements Cloneable {
    public final Buffer real;
    /** size, refreshed after every call that changes it */
    public long u_2;

    public f() {
        this(new Buffer());
    }

    /**
     * u_2 changes only through this view, so it goes stale when the Buffer changes elsewhere;
     * okio's size() is always current.
     */
    public f(Buffer real) {
        this.real = real;
        this.u_2 = real.size();
    }

    /** copyTo(out, offset, byteCount) */
    public f f(f out, long offset, long byteCount) {
        real.copyTo(out.real, offset, byteCount);
        out.u_2 = out.real.size();
        return this;
    }

    /** exhausted() */
    public boolean t0() {
        return real.exhausted();
    }

    /** readUtf8CodePoint() */
    public int q() throws EOFException {
        try {
            return real.readUtf8CodePoint();
        } finally {
            u_2 = real.size();
        }
    }

    /** readString(charset) */
    public String A1(Charset charset) {
        try {
            return real.readString(charset);
        } finally {
            u_2 = real.size();
        }
    }

    @Override
    public f clone() {
        return new f(real.clone());
    }
}
