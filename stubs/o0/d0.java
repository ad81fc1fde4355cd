// Stands for okhttp3.Protocol (R8 name o0.d0): a view whose toString() is the protocol string.
package o0;

import okhttp3.Protocol;

public final class d0 {
    public static final d0 HTTP_1_1 = new d0(Protocol.HTTP_1_1);

    public final Protocol real;

    public d0(Protocol real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
