// Stands for okio.Okio (R8 name p0.o).
package p0;

import java.io.IOException;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

public final class o {
    private o() {
    }

    /** buffer(source) */
    public static h b(final x source) {
        return new h(Okio.buffer(new Source() {
            @Override
            public long read(Buffer sink, long byteCount) {
                return source.T0(new f(sink), byteCount);
            }

            @Override
            public Timeout timeout() {
                x inner = source;
                while (inner instanceof k) {
                    inner = ((k) inner).t;
                }
                return inner instanceof h ? ((h) inner).real.timeout() : Timeout.NONE;
            }

            @Override
            public void close() throws IOException {
                // Close reaches only an h at the end of the forwarding; other sources stay open.
                x inner = source;
                while (inner instanceof k) {
                    inner = ((k) inner).t;
                }
                if (inner instanceof h) {
                    ((h) inner).real.close();
                }
            }
        }));
    }
}
