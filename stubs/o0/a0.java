// Stands for okhttp3.MediaType (R8 name o0.a0): a view over the real media type.
package o0;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public final class a0 {
    public final MediaType real;

    public a0(MediaType real) {
        this.real = real;
    }

    /** charset(defaultValue) */
    public Charset a(Charset defaultValue) {
        return real.charset(defaultValue);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
