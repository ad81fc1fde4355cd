/*
 * Immutable pair of a ConnectionEvent signal and an untyped payload; callers must cast the
 * payload, because the class does not constrain its type.
 */
package live.arca.android.model.data;

import app.enums.ConnectionEvent;

public final class SocketPacket {
    public final Object payload;
    public final ConnectionEvent signal;

    public SocketPacket(final ConnectionEvent signal, final Object payload) {
        this.signal = signal;
        this.payload = payload;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public final ConnectionEvent getSignal() {
        return this.signal;
    }
}
