// Stands for okhttp3.internal.connection.Exchange (R8 name o0.m0.g.d): a view over the real exchange.
package o0.m0.g;

import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnection;

public final class d {
    public final Exchange real;

    public d(Exchange real) {
        this.real = real;
    }

    /** connection() */
    public f b() {
        RealConnection connection = real.connection();
        return connection == null ? null : new f(connection);
    }
}
