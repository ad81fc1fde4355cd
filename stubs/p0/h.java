// Stands for okio.BufferedSource (R8 name p0.h): a view over the real source.
package p0;

import java.io.IOException;

import okio.BufferedSource;

public final class h implements x {
    public final BufferedSource real;

    public h(BufferedSource real) {
        this.real = real;
    }

    /** buffer() */
    public f n() {
        return new f(real.getBuffer());
    }

    /** request(byteCount) */
    public boolean o(long byteCount) {
        try {
            return real.request(byteCount);
        } catch (IOException ex) {
            throw h.<RuntimeException>sneaky(ex);
        }
    }

    @Override
    public long T0(f sink, long byteCount) {
        try {
            return real.read(sink.real, byteCount);
        } catch (IOException ex) {
            throw h.<RuntimeException>sneaky(ex);
        } finally {
            sink.u_2 = sink.real.size();
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> E sneaky(Throwable ex) throws E {
        throw (E) ex;
    }
}
