// Stands for okhttp3.RequestBody (R8 name o0.g0_2): a view over the real request body.
package o0;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import p0.f;

public final class g0_2 {
    public final RequestBody real;

    public g0_2(RequestBody real) {
        this.real = real;
    }

    /**
     * Unlike OkHttp's contentLength and writeTo, these declare no IOException, but they still
     * throw it unwrapped.
     */
    public long contentLength() {
        try {
            return real.contentLength();
        } catch (IOException ex) {
            throw g0_2.<RuntimeException>sneaky(ex);
        }
    }

    public a0 contentType() {
        MediaType type = real.contentType();
        return type == null ? null : new a0(type);
    }

    public void writeTo(f sink) {
        try {
            real.writeTo(sink.real);
        } catch (IOException ex) {
            throw g0_2.<RuntimeException>sneaky(ex);
        } finally {
            sink.u_2 = sink.real.size();
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable ex) throws E {
        throw (E) ex;
    }
}
