/*
 * Posts each lifecycle event to ChannelBus and manages the socket client. On start it posts the
 * event, tears down any existing SocketClient instance, clears the static field and connects
 * whatever getInstance then returns. On stop it only disposes and closes the current client and
 * leaves it in place for onStart to discard. Pause and resume only post their events.
 */
package live.arca.android.global;

import h0.o.e;
import h0.o.i;
import h0.o.q;

import i0.f.a.e.c0.g;

import app.core.ChannelBus;
import app.enums.LifecycleEvent;
import live.arca.android.model.data.AppLifecyclePayload;
import live.arca.android.socket.SocketClient;

public final class LifecycleController implements i {

    @q(e.a.ON_START)
    public final void onStart() {
        ChannelBus bus = ChannelBus.INSTANCE;
        ChannelBus.post(new AppLifecyclePayload(LifecycleEvent.ON_START));
        // Reads the static field directly instead of calling getInstance, so a missing client is
        // skipped rather than touched before the reconnect.
        SocketClient.Companion companion = SocketClient.Companion;
        SocketClient websocket = SocketClient.instance;
        if (websocket != null) {
            g.R(websocket.disposable);
            if (websocket.webSocket != null) {
                websocket.connection.close(1000, "", false);
            }
        }
        SocketClient.instance = null;
        companion.getInstance().connect();
    }

    @q(e.a.ON_STOP)
    public final void onStop() {
        ChannelBus bus = ChannelBus.INSTANCE;
        ChannelBus.post(new AppLifecyclePayload(LifecycleEvent.ON_STOP));
        SocketClient websocket = SocketClient.Companion.getInstance();
        g.R(websocket.disposable);
        if (websocket.webSocket != null) {
            websocket.connection.close(1000, "", false);
        }
    }

    @q(e.a.ON_PAUSE)
    public final void onPause() {
        ChannelBus bus = ChannelBus.INSTANCE;
        ChannelBus.post(new AppLifecyclePayload(LifecycleEvent.ON_PAUSE));
    }

    @q(e.a.ON_RESUME)
    public final void onResume() {
        ChannelBus bus = ChannelBus.INSTANCE;
        ChannelBus.post(new AppLifecyclePayload(LifecycleEvent.ON_RESUME));
    }
}
