// Stands for okhttp3.Headers (R8 name o0.x): a view over the real headers.
package o0;

import okhttp3.Headers;

public final class x {
    public final Headers real;

    public x(Headers real) {
        this.real = real;
    }

    /** get(name) */
    public String c(String name) {
        return real.get(name);
    }

    /** name(index) */
    public String d(int index) {
        return real.name(index);
    }

    /** size() */
    public int g() {
        return real.size();
    }

    /** value(index) */
    public String h(int index) {
        return real.value(index);
    }
}
