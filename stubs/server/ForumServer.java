/*
 * Stand-in for the forum server the app talks to (its REST API under /api/ and its WebSocket), which
 * cannot be had. It runs on loopback only, on okhttp's mockwebserver, with the state in memory seeded
 * from data.json (see Forum for the rules). The app reaches it through the system property
 * arca.baseUrl (read by live.arca.android.network.ApiBuilder, and by SocketClient for the socket).
 *
 * Start: java server.ForumServer [port]     (prints the base URL)
 * Tests: ForumServer s = ForumServer.startForApp();  ...  s.close();
 *
 * Headers, as the app's interceptors send them: every /api/ request carries X-Device-Token (empty
 * until the server has handed one out in a response header of the same name); Authorization
 * "Bearer <user token>" where a call sends it (the article client on every call while an account is
 * chosen). Without Authorization the caller is signed out. Errors are {"message": "..."} with the
 * status, as RetrofitException reads them.
 *
 * Socket: ws://127.0.0.1:PORT/api/app/socket, same headers; text frames
 * {"signal": "CONNECTED" | "RATING_UPDATED" | "ELDADEX", "payload": {...}}: CONNECTED {nickname},
 * RATING_UPDATED (to everyone) a Rating plus slug, ELDADEX (to the member a comment answers) an
 * EldaDex {title, description, slug, articleId, url}.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public final class ForumServer implements Closeable {
    public static final String BASE_URL_PROPERTY = "arca.baseUrl";
    /** A data file to seed from instead of the shipped stubs/server/data.json. */
    public static final String DATA_PROPERTY = "arca.server.data";

    /** One request as the handlers see it: path groups, query, form and the caller. */
    static final class Req {
        String method, device, session, newDevice;
        HttpUrl url;
        RecordedRequest raw;
        Forum.UserRec user;
        final List<String> groups = new ArrayList<>();
        final Map<String, String> form = new HashMap<>();

        String p(int i) {
            return i < groups.size() ? groups.get(i) : null;
        }

        String q(String name) {
            return url.queryParameter(name);
        }

        String f(String name) {
            return form.get(name);
        }
    }

    /** A part of a multipart body. */
    static final class Part {
        String name, filename;
        ByteString data;
    }

    private static final class Route {
        final String methods;
        final Pattern path;
        final Function<Req, Object> handler;

        Route(String methods, Pattern path, Function<Req, Object> handler) {
            this.methods = methods;
            this.path = path;
            this.handler = handler;
        }
    }

    private static final class Sock {
        String session;
        WebSocket ws;
    }

    /** mockwebserver logs each request at INFO; main shows that, tests don't (the logger is kept so the level stays). */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private final MockWebServer http = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    private final List<Sock> sockets = new CopyOnWriteArrayList<>();
    private final String baseUrl;
    /** The state; tests may read or change it (synchronize on it). */
    public final Forum forum;

    private ForumServer(int port, Forum.Data data) throws IOException {
        if (LOG.getLevel() == null) LOG.setLevel(Level.WARNING);
        http.start(InetAddress.getByName("127.0.0.1"), port);
        baseUrl = "http://127.0.0.1:" + http.getPort() + "/";
        forum = new Forum(data, "127.0.0.1:" + http.getPort());
        forum.socket = this::send;
        Forum f = forum;
        on("GET", "/api/app/version/{}", f::version);
        on("POST", "/api/app/user/login", f::login);
        on("POST", "/api/app/user/logout", f::logout);
        on("GET", "/api/app/user/token", f::currentUser);
        on("POST", "/api/app/push/register", f::registerPush);
        on("GET", "/api/app/sso-token", f::ssoToken);
        on("GET", "/api/notice", f::notice);
        on("GET", "/api/app/list/channels(?:/(main|my))?", f::channelList);
        on("GET", "/api/app/info/channel/{}", f::channelInfo);
        on("POST|DELETE", "/api/app/subscribe/{}", f::subscribe);
        on("POST", "/api/app/channels/{}/users/block", f::block);
        on("DELETE", "/api/app/channels/{}/users/block/{}", f::unblock);
        on("GET", "/api/app/list/channel/{}/notice", f::noticeList);
        on("GET", "/api/app/list/channel/{}", f::articleList);
        on("GET", "/api/app/view/article/{}/{}", f::view);
        on("POST", "/api/app/article/{}", f::create);
        on("PATCH", "/api/app/article/{}/{}", f::update);
        on("PUT", "/api/app/article/{}/{}", f::delete);
        on("PUT", "/api/app/article/{}/{}/(notice|setHeadline|setLive|resetRating)", f::flag);
        on("POST|DELETE", "/api/app/article/{}/{}/scrap", f::scrap);
        on("GET", "/api/app/scrap_list", f::scraps);
        on("PATCH", "/api/app/rate/{}/{}", f::rate);
        on("GET", "/api/app/list/comment/{}/{}", f::commentList);
        on("POST", "/api/app/comment/{}/{}", f::postComment);
        on("PATCH", "/api/app/comment/{}/{}/{}", f::editComment);
        on("PUT", "/api/app/comment/{}/{}/{}", f::deleteComment);
        on("GET", "/api/app/list/emoticon", f::emoticonSets);
        on("GET", "/api/app/list/emoticon/{}", f::emoticons);
        on("GET", "/api/app/find/emoticon/{}", f::findEmoticon);
        on("GET", "/api/app/users/recent", f::recent);
        on("GET", "/api/app/notification", f::notifications);
        on("GET", "/api/pagead", f::ads);
        on("POST", "/api/app/upload", r -> f.upload(multipart(r)));
        on("GET", "/api/app/socket", this::socket);
        on("GET", "/ads/{}", r -> new MockResponse().setResponseCode(302).setHeader("Location", f.adClick(r.p(0))));
        on("GET", "/((?:files|uploads)/.+)", this::file);
        on("GET", "/watch/{}", r -> new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(f.videoPage(r.p(0))));
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // mockwebserver keeps every request for takeRequest(); nobody takes them here
                while (http.takeRequest(0, TimeUnit.NANOSECONDS) != null) {
                }
                return handle(request);
            }
        });
    }

    /** Starts on a free loopback port, seeded from the data file. */
    public static ForumServer start() throws IOException {
        return start(0);
    }

    public static ForumServer start(int port) throws IOException {
        return new ForumServer(port, load());
    }

    /** Starts on a free port and points the app at it (sets arca.baseUrl until close()). */
    public static ForumServer startForApp() throws IOException {
        ForumServer server = start();
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return baseUrl;
    }

    @Override
    public void close() throws IOException {
        if (baseUrl.equals(System.getProperty(BASE_URL_PROPERTY))) System.clearProperty(BASE_URL_PROPERTY);
        for (Sock s : sockets) s.ws.close(1001, "server stopping");
        http.shutdown();
    }

    public static void main(String[] args) throws Exception {
        LOG.setLevel(Level.INFO);
        ForumServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Forum server stand-in listening at " + server.baseUrl());
        System.out.println("Point the app at it with -D" + BASE_URL_PROPERTY + "=" + server.baseUrl());
        Thread.currentThread().join();
    }

    static Forum.Data load() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        InputStream in = path == null ? ForumServer.class.getResourceAsStream("data.json") : null;
        if (in == null) in = new FileInputStream(new File(path != null ? path : "stubs/server/data.json"));
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Forum.Data.class);
        }
    }

    private void on(String methods, String path, Function<Req, Object> handler) {
        routes.add(new Route("|" + methods + "|", Pattern.compile(path.replace("{}", "([^/]+)")), handler));
    }

    private MockResponse handle(RecordedRequest request) {
        Req r = new Req();
        r.raw = request;
        r.method = request.getMethod();
        r.url = request.getRequestUrl();
        String path = "/" + String.join("/", r.url.pathSegments());
        MockResponse response;
        try {
            synchronized (forum) {
                if (path.startsWith("/api/")) identify(r);
                readForm(r);
                response = route(r, path);
            }
        } catch (Forum.Fail fail) {
            JsonObject message = new JsonObject();
            message.addProperty("message", fail.getMessage());
            response = json(fail.status, message);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject message = new JsonObject();
            message.addProperty("message", "Server error: " + e);
            response = json(500, message);
        }
        if (r.newDevice != null) response.setHeader("X-Device-Token", r.newDevice);
        return response;
    }

    /** The device (a new one for an empty or unknown X-Device-Token) and the user behind the call. */
    private void identify(Req r) {
        String device = r.raw.getHeader("X-Device-Token");
        if (device == null) throw new Forum.Fail(400, "The X-Device-Token header is missing.");
        if (device.isEmpty() || !forum.devices.contains(device)) device = r.newDevice = forum.newDevice();
        r.device = device;
        String auth = r.raw.getHeader("Authorization");
        if (auth != null) {
            r.session = auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
            if (!forum.sessions.containsKey(r.session)) throw new Forum.Fail(401, "Your session has expired. Sign in again.");
        }
        r.user = forum.userOf(r.session);
    }

    private static void readForm(Req r) {
        String type = r.raw.getHeader("Content-Type");
        if (type == null || !type.startsWith("application/x-www-form-urlencoded")) return;
        for (String pair : r.raw.getBody().clone().readUtf8().split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            r.form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private MockResponse route(Req r, String path) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) continue;
            if (!route.methods.contains("|" + r.method + "|")) {
                pathKnown = true;
                continue;
            }
            for (int i = 1; i <= m.groupCount(); i++) r.groups.add(m.group(i));
            Object out = route.handler.apply(r);
            return out instanceof MockResponse ? (MockResponse) out : json(200, (JsonElement) out);
        }
        throw new Forum.Fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found.");
    }

    private static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private MockResponse file(Req r) {
        Forum.FileRec file = forum.files.get("/" + r.p(0));
        if (file == null) throw new Forum.Fail(404, "Not found.");
        return new MockResponse().setHeader("Content-Type", file.type).setBody(new Buffer().write(file.bytes));
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, Part> multipart(Req r) {
        String type = r.raw.getHeader("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/") || !b.find()) throw new Forum.Fail(400, "A multipart body is expected.");
        ByteString body = r.raw.getBody().clone().readByteString(), delimiter = ByteString.encodeUtf8("\r\n--" + b.group(1));
        ByteString all = new Buffer().writeUtf8("\r\n").write(body).readByteString();
        Map<String, Part> parts = new HashMap<>();
        int at = all.indexOf(delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.size();
            if (all.rangeEquals(start, ByteString.encodeUtf8("--"), 0, 2)) break;
            int headEnd = all.indexOf(ByteString.encodeUtf8("\r\n\r\n"), start);
            int next = headEnd < 0 ? -1 : all.indexOf(delimiter, headEnd + 4);
            if (next < 0) break;
            String head = all.substring(start, headEnd).utf8();
            Part part = new Part();
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head), file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            part.name = name.find() ? name.group(1) : "";
            part.filename = file.find() ? file.group(1) : null;
            part.data = all.substring(headEnd + 4, next);
            parts.put(part.name, part);
            at = next;
        }
        return parts;
    }

    // ---- socket ----
    private MockResponse socket(Req r) {
        if (!"websocket".equalsIgnoreCase(r.raw.getHeader("Upgrade"))) throw new Forum.Fail(400, "A WebSocket upgrade is expected.");
        Sock sock = new Sock();
        sock.session = r.session;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sock.ws = webSocket;
                sockets.add(sock);
                JsonObject payload = new JsonObject();
                synchronized (forum) {
                    Forum.UserRec user = forum.userOf(sock.session);
                    payload.addProperty("nickname", user == null ? null : user.nickname);
                }
                webSocket.send(Forum.frame("CONNECTED", payload).toString());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(sock);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(sock);
            }
        });
    }

    /** To every socket (username null) or to the sockets of that member; called under the forum lock. */
    private void send(String username, JsonObject frame) {
        for (Sock s : sockets) {
            Forum.UserRec user = forum.userOf(s.session);
            if (username == null || user != null && user.username.equals(username)) s.ws.send(frame.toString());
        }
    }
}
