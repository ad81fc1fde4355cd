package live.arca.android.socket;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import app.core.ChannelBus;
import app.core.Prefs;
import app.enums.ConnectionEvent;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import live.arca.android.model.api.Rating;
import live.arca.android.model.data.EldaDex;
import live.arca.android.model.data.SocketPacket;
import live.arca.android.network.ApiBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The realtime socket of the forum server (api/app/socket), open while the app is in the
 * foreground (LifecycleController). Each text frame is {"signal": ..., "payload": {...}}: what it
 * carries goes out on ChannelBus, a rating update as a SocketPacket and an in-app push as an
 * EldaDex. A socket that fails is opened again after RECONNECT_SECONDS until it is closed.
 */
public final class SocketClient {
    public static final Companion Companion = new Companion(null);
    /**
     * The delay before every reopen after a failure or after close(..., true).
     */
    public static final long RECONNECT_SECONDS = 5L;
    public static SocketClient instance;

    /**
     * The pending reconnect, if any.
     */
    public Disposable disposable;
    public WebSocket webSocket;
    public final Connection connection = new Connection();
    /**
     * OkHttp pings every 30 seconds and fails the socket when no pong comes back, so a dead link
     * reaches onFailure and is reopened.
     */
    public final OkHttpClient client = new OkHttpClient.Builder().pingInterval(30L, TimeUnit.SECONDS).build();
    public final Gson gson = new Gson();

    /**
     * api/app/socket on the base URL the REST clients use (OkHttp opens http(s) URLs as ws(s)).
     */
    public static String socketUrl() {
        String base = ApiBuilder.baseUrl();
        // A base with a trailing slash and one without give the same URL, e.g. "base" and "base/"
        // both give "base/api/app/socket".
        return (base.endsWith("/") ? base : base + "/") + "api/app/socket";
    }

    /**
     * Opens the socket, with the device token and the signed-in user's token the REST clients
     * send; an open socket is left as it is.
     */
    public final synchronized void connect() {
        i0.f.a.e.c0.g.R(disposable);
        disposable = null;
        // webSocket is set as soon as the socket is requested, so a call made during the handshake
        // does not open a second socket.
        if (webSocket != null) {
            return;
        }
        // A socket closed on purpose before this point reconnects again after a failure once it is
        // reopened here.
        connection.closed = false;
        Request.Builder request = new Request.Builder().url(socketUrl());
        String deviceToken = Prefs.getDeviceToken();
        if (deviceToken != null) {
            request.header("X-Device-Token", deviceToken);
        }
        String userToken = Prefs.getLastUserToken();
        if (userToken != null) {
            request.header("Authorization", i0.f.a.e.c0.g.B1(userToken));
        }
        // newWebSocket returns at once, and the listener runs on OkHttp's threads, which is why
        // every access to webSocket takes the lock.
        webSocket = client.newWebSocket(request.build(), connection);
    }

    /**
     * Reads one frame; frames with another signal, or that are not JSON, are ignored.
     */
    public final void onFrame(String text) {
        JsonObject frame;
        try {
            // Malformed text throws JsonSyntaxException, which the catch below logs and drops.
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                return;
            }
            frame = element.getAsJsonObject();
        } catch (RuntimeException e) {
            app.article.LoggerKt.log("Socket frame not readable: " + e.getMessage());
            return;
        }
        // A missing or non-text signal gives null, and null matches no branch, so the frame is
        // ignored.
        String signal = frame.has("signal") && frame.get("signal").isJsonPrimitive() ? frame.get("signal").getAsString() : null;
        // A missing payload becomes an empty object, so CONNECTED is still posted and every
        // EldaDex field is null.
        JsonObject payload = frame.has("payload") && frame.get("payload").isJsonObject() ? frame.getAsJsonObject("payload") : new JsonObject();
        if ("CONNECTED".equals(signal)) {
            ChannelBus.post(new SocketPacket(ConnectionEvent.CONNECTED, payload));
        } else if ("RATING_UPDATED".equals(signal)) {
            // Fields missing from the payload keep Gson's defaults in the Rating.
            ChannelBus.post(new SocketPacket(ConnectionEvent.RATING_UPDATED, gson.fromJson(payload, Rating.class)));
        } else if ("ELDADEX".equals(signal)) {
            // A missing or JSON null articleId gives null.
            ChannelBus.post(new EldaDex(string(payload, "title"), string(payload, "description"), string(payload, "slug"),
                    payload.has("articleId") && !payload.get("articleId").isJsonNull() ? payload.get("articleId").getAsInt() : null,
                    string(payload, "url")));
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        // A missing field and a JSON null both give null, and a number gives its text.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * Listens to the socket and closes it.
     */
    public final class Connection extends WebSocketListener {
        /**
         * Set by close(): a socket closed on purpose is not opened again.
         */
        public volatile boolean closed;

        /**
         * Closes the socket with the code and reason; with reconnect it is opened again after
         * RECONNECT_SECONDS.
         */
        public final void close(int code, String reason, boolean reconnect) {
            WebSocket socket;
            synchronized (SocketClient.this) {
                // webSocket is cleared under the lock, so later callbacks from this socket are no
                // longer drops of the current socket and schedule nothing.
                closed = !reconnect;
                i0.f.a.e.c0.g.R(disposable);
                disposable = null;
                socket = webSocket;
                webSocket = null;
            }
            if (socket != null) {
                // OkHttp rejects close codes outside the WebSocket close code range.
                socket.close(code, reason);
            }
            if (reconnect) {
                scheduleReconnect();
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            onFrame(text);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // The server's close is answered with a normal close (1000) so the socket can finish
            // and onClosed follows.
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            // A socket the server closes is forgotten but not reopened; only onFailure reconnects.
            dropped(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            app.article.LoggerKt.log("Socket failed: " + t.getMessage());
            // Only a failure of the current socket reconnects, so a socket already replaced or
            // closed on purpose schedules nothing.
            if (dropped(socket) && !closed) {
                scheduleReconnect();
            }
        }

        // Forgets the socket if it is still the current one.
        private boolean dropped(WebSocket socket) {
            synchronized (SocketClient.this) {
                // Identity comparison, because a replaced socket can still report its own close or
                // failure later.
                if (webSocket != socket) {
                    return false;
                }
                webSocket = null;
                return true;
            }
        }

        private void scheduleReconnect() {
            synchronized (SocketClient.this) {
                // The new timer replaces any pending one, so only one reconnect is held.
                // Completable.timer fires on RxJava's computation scheduler, and connect takes the
                // lock.
                i0.f.a.e.c0.g.R(disposable);
                disposable = Completable.timer(RECONNECT_SECONDS, TimeUnit.SECONDS).subscribe(SocketClient.this::connect);
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final SocketClient getInstance() {
            if (SocketClient.instance == null) {
                // Created on the first call to getInstance.
                SocketClient.instance = new SocketClient();
            }
            return SocketClient.instance;
        }
    }
}
