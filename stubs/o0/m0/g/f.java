// Stands for okhttp3.internal.connection.RealConnection (R8 name o0.m0.g.f): a view holding its protocol.
package o0.m0.g;

import o0.d0;

import okhttp3.internal.connection.RealConnection;

public final class f {
    /** protocol() */
    public final d0 g;

    public f(RealConnection connection) {
        this.g = new d0(connection.protocol());
    }
}
