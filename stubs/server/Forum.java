/*
 * Stand-in for the forum server (which cannot be had): its state and its rules. The state lives in
 * memory, seeded from data.json; every answer is built from it in the wire format of the app's models
 * (live.arca.android.model.*). ForumServer carries it over HTTP and the WebSocket.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okio.ByteString;

import server.ForumServer.Req;

final class Forum {
    /** An error answer: the status and the message the app shows ({"message": ...}). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    // ---- data.json (and the records the server adds) ----
    static final class Data {
        Version version;
        JsonObject notice;
        List<UserRec> users = new ArrayList<>();
        List<ChannelRec> channels = new ArrayList<>();
        List<ArticleRec> articles = new ArrayList<>();
        List<CommentRec> comments = new ArrayList<>();
        List<SetRec> emoticonSets = new ArrayList<>();
        List<AdRec> ads = new ArrayList<>();
        Map<String, String> files = new HashMap<>();
        List<VideoRec> videos = new ArrayList<>();
    }

    static final class Version { String latest, minimum, apkUrl; }

    /** A video on the video site the editor links to (see videoPage). */
    static final class VideoRec { String id, title, description, image; }

    static final class UserRec {
        String username, password, nickname, gravatar;
        Long publicId;
        int point;
        List<String> subscriptions = new ArrayList<>(), scraps = new ArrayList<>();
        transient Set<String> pushTokens = new HashSet<>();
    }

    static final class ChannelRec {
        String slug, name, description;
        int adTags, bestThreshold;
        boolean main, captcha, wiki;
        Map<String, String> managers = new HashMap<>();
        JsonObject placeholder = new JsonObject();
        JsonArray categoryData = new JsonArray();
    }

    /** What articles and comments share: a member (author = username) or a guest (nickname, ip, password). */
    static class Post { String author, nickname, ip, password, createdAt, content; }

    static final class ArticleRec extends Post {
        int id, viewCount, ratingUp, ratingDown, ratingUpIp, ratingDownIp;
        String slug, title, category, token;
        boolean notice, live, bestBlock, preventDelete;
        Map<String, Integer> votes = new HashMap<>();
    }

    static final class CommentRec extends Post {
        long id;
        int articleId;
        Long parentId;
        String contentType = "text", image;
        Integer attachmentId, emoticonId;
    }

    static final class SetRec { int id; String thumbnail; List<JsonObject> emoticons = new ArrayList<>(); }

    static final class AdRec { int id, tags; String target, imageUrl, videoUrl; boolean sponsored; transient int clicks; }

    static final class BlockRec { long id; String slug, username, ip, memo; Instant expiresAt; }

    static final class FileRec {
        final String type;
        final ByteString bytes;

        FileRec(String type, ByteString bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Guests' address: the server only listens on loopback. */
    static final String GUEST_IP = "127.0.0.1";

    final Data data;
    final String host;
    BiConsumer<String, JsonObject> socket = (user, frame) -> { };
    final Map<String, UserRec> users = new LinkedHashMap<>();
    final Map<String, ChannelRec> channels = new LinkedHashMap<>();
    final TreeMap<Integer, ArticleRec> articles = new TreeMap<>();
    final TreeMap<Long, CommentRec> comments = new TreeMap<>();
    /** user token -> username; SSO token -> username. */
    final Map<String, String> sessions = new HashMap<>(), ssoTokens = new HashMap<>();
    /** The device tokens handed out; the captcha tokens already used. */
    final Set<String> devices = new HashSet<>(), usedCaptchas = new HashSet<>();
    final List<BlockRec> blocks = new ArrayList<>();
    final TreeMap<Long, JsonObject> notes = new TreeMap<>();
    final Map<Long, String> noteOwners = new HashMap<>();
    final Map<String, FileRec> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    long nextBlock = 1, nextNote = 1, nextUpload = 1;
    int adTurn;

    Forum(Data data, String host) {
        this.data = data;
        this.host = host;
        data.users.forEach(u -> users.put(u.username, u));
        data.channels.forEach(c -> channels.put(c.slug, c));
        data.articles.forEach(a -> {
            a.content = a.content.replace("src=\"/", "src=\"http://" + host + "/");
            articles.put(a.id, a);
        });
        data.comments.forEach(c -> comments.put(c.id, c));
        data.files.forEach((path, b64) -> {
            ByteString bytes = ByteString.of(Base64.getDecoder().decode(b64));
            files.put(path, new FileRec(sniff(bytes, path), bytes));
        });
    }

    // ---- callers ----
    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return ByteString.of(b).hex();
    }

    String newDevice() {
        String token = newToken();
        devices.add(token);
        return token;
    }

    /** The user behind a user token (Authorization); without one the caller is signed out. */
    UserRec userOf(String session) {
        String username = session == null ? null : sessions.get(session);
        return username == null ? null : users.get(username);
    }

    static UserRec need(Req r) {
        if (r.user == null) throw new Fail(401, "Sign in first.");
        return r.user;
    }

    // ---- app, users ----
    JsonObject version(Req r) {
        Version d = data.version;
        String status = compare(r.p(0), d.minimum) < 0 ? "update-required" : compare(r.p(0), d.latest) < 0 ? "update-available" : "latest";
        return obj("status", status, "latestVersion", d.latest, "apkUrl", abs(d.apkUrl));
    }

    JsonObject login(Req r) {
        if (empty(r.f("username")) || empty(r.f("password"))) throw new Fail(400, "Enter your username and password.");
        UserRec u = users.get(r.f("username").trim());
        if (u == null || !u.password.equals(r.f("password"))) throw new Fail(400, "Wrong username or password.");
        String token = newToken();
        sessions.put(token, u.username);
        JsonObject o = user(u);
        o.addProperty("token", token);
        return o;
    }

    /** Current user with points. */
    JsonObject currentUser(Req r) {
        return user(need(r));
    }

    JsonObject logout(Req r) {
        if (r.session == null) throw new Fail(401, "Sign in first.");
        sessions.remove(r.session);
        return new JsonObject();
    }

    JsonObject registerPush(Req r) {
        if (r.session == null) throw new Fail(401, "Sign in first.");
        if (empty(r.f("pushToken"))) throw new Fail(400, "The push token is missing.");
        r.user.pushTokens.add(r.f("pushToken"));
        return new JsonObject();
    }

    JsonObject ssoToken(Req r) {
        String token = newToken();
        ssoTokens.put(token, r.user == null ? null : r.user.username);
        return obj("token", token);
    }

    JsonObject notice(Req r) {
        JsonObject notice = data.notice == null ? null : data.notice.deepCopy();
        if (notice != null && notice.has("href")) notice.addProperty("href", abs(notice.get("href").getAsString()));
        return obj("notice", notice);
    }

    JsonObject recent(Req r) {
        String nickname = r.q("nickname");
        Long publicId = empty(r.q("publicId")) ? null : number(r.q("publicId"), "publicId");
        if (empty(nickname) && publicId == null) throw new Fail(400, "Give a nickname or a public id.");
        Predicate<Post> by = p -> {
            UserRec u = p.author == null ? null : users.get(p.author);
            return u != null && (publicId != null ? publicId.equals(u.publicId) : u.publicId == null && u.nickname.equals(nickname));
        };
        JsonArray posts = new JsonArray(), answers = new JsonArray();
        articles.descendingMap().values().stream().filter(by).limit(20).forEach(a -> posts.add(obj("slug", a.slug, "articleId", a.id,
                "title", a.title, "commentCount", commentsOf(a.id).size(), "createdAt", a.createdAt)));
        comments.descendingMap().values().stream().filter(by).limit(20).forEach(c -> answers.add(obj("slug", articles.get(c.articleId).slug,
                "articleId", c.articleId, "content", c.content, "contentType", c.contentType, "image", rel(c.image), "createdAt", c.createdAt)));
        return obj("articles", posts, "comments", answers);
    }

    /** The caller's notifications, newest first; since = the last id seen. */
    JsonObject notifications(Req r) {
        UserRec u = need(r);
        long since = empty(r.q("since")) ? Long.MAX_VALUE : number(r.q("since"), "since");
        List<Long> ids = notes.headMap(since, false).descendingKeySet().stream().filter(id -> u.username.equals(noteOwners.get(id))).collect(Collectors.toList());
        int limit = limit(r.q("limit"), 30);
        JsonArray list = new JsonArray();
        ids.stream().limit(limit).forEach(id -> list.add(notes.get(id)));
        return obj("notifications", list, "key", ids.size() > limit ? String.valueOf(ids.get(limit - 1)) : null);
    }

    // ---- channels ----
    ChannelRec channel(String slug) {
        ChannelRec c = channels.get(slug);
        if (c == null) throw new Fail(404, "The channel does not exist.");
        return c;
    }

    /** All channels, the main ones, or the caller's subscriptions ("my"). */
    JsonArray channelList(Req r) {
        JsonArray out = new JsonArray();
        if ("my".equals(r.p(0))) need(r).subscriptions.stream().filter(channels::containsKey).forEach(s -> out.add(channelJson(channels.get(s))));
        else channels.values().stream().filter(c -> r.p(0) == null || c.main).forEach(c -> out.add(channelJson(c)));
        return out;
    }

    JsonObject channelInfo(Req r) {
        ChannelRec c = channel(r.p(0));
        return obj("channel", channelJson(c), "permission", permission(c, r.user), "placeholder", c.placeholder.deepCopy(),
                "subscribed", r.user != null && r.user.subscriptions.contains(c.slug), "wiki", c.wiki, "captcha", c.captcha);
    }

    JsonObject subscribe(Req r) {
        UserRec u = need(r);
        ChannelRec c = channel(r.p(0));
        u.subscriptions.remove(c.slug);
        if (r.method.equals("POST")) u.subscriptions.add(c.slug);
        return obj("subscribed", u.subscriptions.contains(c.slug));
    }

    /** A manager blocks the author of an article or comment (form articleId | commentId, duration in seconds, 0 = no end, memo). */
    JsonObject block(Req r) {
        ChannelRec c = channel(r.p(0));
        manager(c, r);
        Post target;
        if (!empty(r.f("commentId"))) {
            CommentRec x = comments.get(number(r.f("commentId"), "commentId"));
            target = x != null && articles.get(x.articleId).slug.equals(c.slug) ? x : null;
        } else if (!empty(r.f("articleId"))) {
            ArticleRec a = articles.get((int) number(r.f("articleId"), "articleId"));
            target = a != null && a.slug.equals(c.slug) ? a : null;
        } else {
            throw new Fail(400, "Name the article or comment whose author to block.");
        }
        if (target == null) throw new Fail(404, "The article or comment does not exist.");
        long seconds = empty(r.f("duration")) ? 0 : number(r.f("duration"), "duration");
        if (seconds < 0) throw new Fail(400, "The duration cannot be negative.");
        BlockRec b = new BlockRec();
        b.id = nextBlock++;
        b.slug = c.slug;
        b.username = target.author;
        b.ip = target.author == null ? target.ip : null;
        b.memo = r.f("memo");
        b.expiresAt = seconds == 0 ? null : Instant.now().plusSeconds(seconds);
        blocks.removeIf(x -> x.slug.equals(b.slug) && Objects.equals(x.username, b.username) && Objects.equals(x.ip, b.ip));
        blocks.add(b);
        return blockJson(b);
    }

    JsonObject unblock(Req r) {
        ChannelRec c = channel(r.p(0));
        manager(c, r);
        long id = number(r.p(1), "blockId");
        if (!blocks.removeIf(b -> b.id == id && b.slug.equals(c.slug))) throw new Fail(404, "No such block.");
        return new JsonObject();
    }

    // ---- articles ----
    ArticleRec article(String slug, String id) {
        channel(slug);
        ArticleRec a = id.matches("\\d{1,9}") ? articles.get(Integer.parseInt(id)) : null;
        if (a == null || !a.slug.equals(slug)) throw new Fail(404, "The article does not exist.");
        return a;
    }

    /** Newest first; since = the key of the previous page; mode best, category, keyword searched in target. */
    JsonObject articleList(Req r) {
        ChannelRec c = channel(r.p(0));
        String mode = r.q("mode"), category = r.q("category"), target = empty(r.q("target")) ? "all" : r.q("target");
        String k = empty(r.q("keyword")) ? null : r.q("keyword").trim().toLowerCase(Locale.ROOT);
        int before = empty(r.q("since")) ? Integer.MAX_VALUE : (int) number(r.q("since"), "since"), limit = limit(r.q("limit"), 30), last = 0;
        JsonArray out = new JsonArray();
        for (ArticleRec a : articles.headMap(before, false).descendingMap().values()) {
            if (!a.slug.equals(c.slug) || "best".equals(mode) && !best(a, c) || !empty(category) && !category.equals(a.category)) continue;
            CommentRec hit = null;
            if (k != null) {
                boolean title = has(a.title, k), content = has(text(a.content), k), nick = has(nickname(a), k), match;
                if (target.equals("all") || target.equals("comment")) hit = commentsOf(a.id).stream().filter(x -> has(text(x.content), k)).findFirst().orElse(null);
                switch (target) {
                    case "all": match = title || content || nick || hit != null; if (title || content || nick) hit = null; break;
                    case "title_content": match = title || content; break;
                    case "title": match = title; break;
                    case "content": match = content; break;
                    case "nickname": match = nick; break;
                    default: match = hit != null; break; // comment
                }
                if (!match) continue;
            }
            if (out.size() == limit) return bundle(out, String.valueOf(last));
            JsonObject o = articleJson(a, r.user, false);
            if (hit != null) o.add("comment", commentJson(hit, c));
            out.add(o);
            last = a.id;
        }
        return bundle(out, null);
    }

    JsonObject noticeList(Req r) {
        ChannelRec c = channel(r.p(0));
        JsonArray out = new JsonArray();
        articles.descendingMap().values().stream().filter(a -> a.slug.equals(c.slug) && a.notice).forEach(a -> out.add(articleJson(a, r.user, false)));
        return bundle(out, null);
    }

    JsonObject view(Req r) {
        ArticleRec a = article(r.p(0), r.p(1));
        if ("true".equals(r.q("viewCount"))) a.viewCount++;
        return articleJson(a, r.user, true);
    }

    JsonObject create(Req r) {
        ChannelRec c = channel(r.p(0));
        ArticleRec a = new ArticleRec();
        a.slug = c.slug;
        compose(r, c, a);
        writer(r, c, a);
        a.id = articles.isEmpty() ? 1 : articles.lastKey() + 1;
        a.createdAt = now();
        articles.put(a.id, a);
        if (a.author != null) users.get(a.author).point += 5;
        return obj("id", a.id);
    }

    JsonObject update(Req r) {
        ArticleRec a = article(r.p(0), r.p(1));
        mayChange(r, a);
        compose(r, channels.get(a.slug), a);
        return new JsonObject();
    }

    /** PUT (form password): the author, a guest author's password, or a manager. */
    JsonObject delete(Req r) {
        ArticleRec a = article(r.p(0), r.p(1));
        if (!isManager(channels.get(a.slug), r.user)) {
            mayChange(r, a);
            if (a.preventDelete) throw new Fail(403, "Articles in this category cannot be deleted.");
        }
        articles.remove(a.id);
        comments.values().removeIf(x -> x.articleId == a.id);
        users.values().forEach(u -> u.scraps.remove(a.slug + "/" + a.id));
        return new JsonObject();
    }

    /** Manager flags (value 0 = off): notice, setHeadline (= bestBlock), setLive, resetRating (1 up, -1 down, 0 both). */
    JsonObject flag(Req r) {
        ArticleRec a = article(r.p(0), r.p(1));
        manager(channels.get(a.slug), r);
        int v = (int) number(r.q("value"), "value");
        switch (r.p(2)) {
            case "notice": a.notice = v != 0; break;
            case "setHeadline": a.bestBlock = v != 0; break;
            case "setLive": a.live = v != 0; break;
            default:
                if (v >= 0) a.ratingUp = a.ratingUpIp = 0;
                if (v <= 0) a.ratingDown = a.ratingDownIp = 0;
                a.votes.values().removeIf(x -> v == 0 || x == v);
                socket.accept(null, frame("RATING_UPDATED", ratingJson(a)));
        }
        return new JsonObject();
    }

    /** One vote (1 or -1) per member, or per device for guests (the ...Ip counts). */
    JsonObject rate(Req r) {
        ArticleRec a = article(r.p(0), r.p(1));
        int v = (int) number(r.f("value"), "value");
        if (v != 1 && v != -1) throw new Fail(400, "A rating is 1 or -1.");
        captcha(channels.get(a.slug), r);
        if (a.votes.putIfAbsent(r.user != null ? "u:" + r.user.username : "d:" + r.device, v) != null) throw new Fail(400, "You have already rated this article.");
        if (r.user != null && v > 0) a.ratingUp++;
        else if (r.user != null) a.ratingDown++;
        else if (v > 0) a.ratingUpIp++;
        else a.ratingDownIp++;
        socket.accept(null, frame("RATING_UPDATED", ratingJson(a)));
        return ratingJson(a);
    }

    JsonObject scrap(Req r) {
        UserRec u = need(r);
        ArticleRec a = article(r.p(0), r.p(1));
        u.scraps.remove(a.slug + "/" + a.id);
        if (r.method.equals("POST")) u.scraps.add(0, a.slug + "/" + a.id);
        return new JsonObject();
    }

    /** Page p (from 1, 20 a page) of the caller's scraps, newest first; keyword is "[channel:slug] [words]". */
    JsonObject scraps(Req r) {
        UserRec u = need(r);
        int page = empty(r.q("p")) ? 1 : Math.max(1, (int) number(r.q("p"), "p"));
        String keyword = r.q("keyword") == null ? "" : r.q("keyword").trim();
        Matcher m = Pattern.compile("^channel:(\\S+)\\s*").matcher(keyword);
        String slug = m.find() ? m.group(1) : null, k = keyword.substring(slug == null ? 0 : m.end()).toLowerCase(Locale.ROOT);
        List<ArticleRec> hits = u.scraps.stream().map(key -> articles.get(Integer.parseInt(key.substring(key.indexOf('/') + 1))))
                .filter(a -> a != null && (slug == null || slug.equals(a.slug)) && (has(a.title, k) || has(text(a.content), k))).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        hits.stream().skip((page - 1) * 20L).limit(20).forEach(a -> {
            JsonObject o = articleJson(a, u, false);
            o.addProperty("boardName", channels.get(a.slug).name); // only lists that span channels name the channel
            out.add(o);
        });
        return bundle(out, hits.size() > page * 20 ? String.valueOf(page + 1) : null);
    }

    // ---- comments ----
    CommentRec comment(Req r) {
        ArticleRec a = article(r.p(0), r.p(1));
        CommentRec x = r.p(2).matches("\\d{1,18}") ? comments.get(Long.parseLong(r.p(2))) : null;
        if (x == null || x.articleId != a.id) throw new Fail(404, "The comment does not exist.");
        return x;
    }

    /** The thread in reading order (each comment followed by its answers); since = the last id seen. */
    JsonArray commentList(Req r) {
        ArticleRec a = article(r.p(0), r.p(1));
        long since = empty(r.q("since")) ? 0 : number(r.q("since"), "since");
        List<CommentRec> thread = new ArrayList<>();
        thread(commentsOf(a.id), null, thread);
        int from = 0;
        for (int i = 0; since != 0 && i < thread.size(); i++) if (thread.get(i).id == since) from = i + 1;
        JsonArray out = new JsonArray();
        thread.stream().skip(from).limit(limit(r.q("limit"), 100)).forEach(x -> out.add(commentJson(x, channels.get(a.slug))));
        return out;
    }

    /** Form contentType text (content) | emoticon (emoticonId = set, attachmentId = emoticon), parentId, guest nickname/password. */
    JsonObject postComment(Req r) {
        ArticleRec a = article(r.p(0), r.p(1));
        ChannelRec c = channels.get(a.slug);
        CommentRec x = new CommentRec();
        x.articleId = a.id;
        if (!empty(r.f("parentId"))) {
            CommentRec parent = comments.get(number(r.f("parentId"), "parentId"));
            if (parent == null || parent.articleId != a.id) throw new Fail(404, "The comment you answer does not exist.");
            x.parentId = parent.id;
        }
        x.contentType = empty(r.f("contentType")) ? "text" : r.f("contentType");
        if (x.contentType.equals("emoticon")) {
            x.emoticonId = (int) number(r.f("emoticonId"), "emoticonId");
            x.attachmentId = (int) number(r.f("attachmentId"), "attachmentId");
            JsonObject e = data.emoticonSets.stream().filter(s -> s.id == x.emoticonId).flatMap(s -> s.emoticons.stream())
                    .filter(o -> o.get("id").getAsInt() == x.attachmentId).findFirst().orElseThrow(() -> new Fail(400, "No such emoticon."));
            x.image = e.get("imageUrl").getAsString();
            x.content = "";
        } else {
            x.content = written(r.f("content"));
        }
        writer(r, c, x);
        x.id = comments.isEmpty() ? 1 : comments.lastKey() + 1;
        x.createdAt = now();
        comments.put(x.id, x);
        if (x.author != null) users.get(x.author).point++;
        notifyAnswer(a, x);
        return commentJson(x, c);
    }

    JsonObject editComment(Req r) {
        CommentRec x = comment(r);
        if (!"text".equals(x.contentType) || !empty(r.f("contentType")) && !"text".equals(r.f("contentType"))) throw new Fail(400, "Only text comments can be edited.");
        mayChange(r, x);
        x.content = written(r.f("content"));
        return commentJson(x, channels.get(articles.get(x.articleId).slug));
    }

    /** PUT (form password); the answers move up to the deleted comment's parent. */
    JsonObject deleteComment(Req r) {
        CommentRec x = comment(r);
        if (!isManager(channels.get(articles.get(x.articleId).slug), r.user)) mayChange(r, x);
        comments.remove(x.id);
        comments.values().stream().filter(y -> Objects.equals(y.parentId, x.id)).forEach(y -> y.parentId = x.parentId);
        return new JsonObject();
    }

    /** A notification and an in-app push (socket) for each member a new comment answers. */
    void notifyAnswer(ArticleRec a, CommentRec x) {
        Set<String> to = new LinkedHashSet<>();
        if (a.author != null) to.add(a.author);
        if (x.parentId != null && comments.get(x.parentId).author != null) to.add(comments.get(x.parentId).author);
        to.remove(x.author);
        String who = nickname(x), text = x.contentType.equals("emoticon") ? "(emoticon)" : x.content;
        for (String username : to) {
            noteOwners.put(nextNote, username);
            notes.put(nextNote, obj("id", nextNote, "slug", a.slug, "articleId", a.id, "commentId", x.id, "title", a.title,
                    "content", text, "nickname", who, "createdAt", x.createdAt));
            nextNote++;
            socket.accept(username, frame("ELDADEX", obj("title", who + (username.equals(a.author) ? " commented on " : " answered you on ") + a.title,
                    "description", text, "slug", a.slug, "articleId", a.id, "url", null)));
        }
    }

    // ---- emoticons, ads, uploads ----
    JsonArray emoticonSets(Req r) {
        JsonArray out = new JsonArray();
        data.emoticonSets.forEach(s -> out.add(obj("id", s.id, "thumbnail", rel(s.thumbnail))));
        return out;
    }

    JsonArray emoticons(Req r) {
        int id = (int) number(r.p(0), "emoticonSetId");
        SetRec set = data.emoticonSets.stream().filter(s -> s.id == id).findFirst().orElseThrow(() -> new Fail(404, "No such emoticon set."));
        JsonArray out = new JsonArray();
        set.emoticons.forEach(e -> out.add(obj("id", e.get("id"), "imageUrl", rel(e.get("imageUrl").getAsString()))));
        return out;
    }

    JsonObject findEmoticon(Req r) {
        int id = (int) number(r.p(0), "attachmentId");
        SetRec set = data.emoticonSets.stream().filter(s -> s.emoticons.stream().anyMatch(e -> e.get("id").getAsInt() == id))
                .findFirst().orElseThrow(() -> new Fail(404, "No such emoticon."));
        return obj("emoticonId", set.id, "attachmentId", id);
    }

    /** i = [{"t": slot, ...}], t = the ad tags allowed; each slot gets the next ad whose tags are all allowed. */
    JsonObject ads(Req r) {
        JsonArray slots = JsonParser.parseString(r.q("i")).getAsJsonArray();
        int allowed = empty(r.q("t")) ? 0 : (int) number(r.q("t"), "t");
        List<AdRec> fit = data.ads.stream().filter(ad -> (ad.tags & ~allowed) == 0).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        for (JsonElement slot : slots) {
            if (fit.isEmpty() || !slot.isJsonObject() || !slot.getAsJsonObject().has("t")) continue;
            AdRec ad = fit.get(adTurn++ % fit.size());
            out.add(slot.getAsJsonObject().get("t").getAsString(), obj("url", abs("/ads/" + ad.id), "click", abs("/ads/" + ad.id),
                    "imageUrl", abs(ad.imageUrl), "videoUrl", abs(ad.videoUrl), "hasContent", ad.imageUrl != null || ad.videoUrl != null, "sponsored", ad.sponsored));
        }
        return out;
    }

    /** The ad's landing page, counted as a click. */
    String adClick(String id) {
        AdRec ad = data.ads.stream().filter(a -> String.valueOf(a.id).equals(id)).findFirst().orElseThrow(() -> new Fail(404, "No such ad."));
        ad.clicks++;
        return ad.target;
    }

    /** Parts "token" (the editor's upload token) and "upload" (an image or video); the answer's url is served from here. */
    JsonObject upload(Map<String, ForumServer.Part> parts) {
        ForumServer.Part token = parts.get("token"), file = parts.get("upload");
        if (token == null || token.data.utf8().trim().isEmpty()) throw new Fail(400, "The upload token is missing.");
        if (file == null || file.data.size() == 0) throw new Fail(400, "No file was sent.");
        String type = sniff(file.data, file.filename);
        String path = "/uploads/" + token.data.utf8().trim().replaceAll("[^A-Za-z0-9]", "") + "/" + nextUpload++ + "." + type.substring(type.indexOf('/') + 1);
        files.put(path, new FileRec(type, file.data));
        return obj("url", abs(path));
    }

    /** Stands in for a video site's watch page: the og meta that the editor's video-link dialog reads. */
    String videoPage(String id) {
        VideoRec v = data.videos.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "Not found."));
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta property=\"og:site_name\" content=\"YouTube\">");
        String[][] meta = {{"og:title", v.title}, {"og:description", v.description}, {"og:image", abs(v.image)}, {"og:video:url", abs("/embed/" + v.id)}};
        for (String[] m : meta) {
            page.append("<meta property=\"").append(m[0]).append("\" content=\"").append(m[1].replace("&", "&amp;").replace("\"", "&quot;")).append("\">");
        }
        return page.append("<title>").append(v.title.replace("&", "&amp;").replace("<", "&lt;")).append("</title></head><body></body></html>").toString();
    }

    // ---- rules shared by the handlers ----
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d{1,9}") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d{1,9}") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    boolean isManager(ChannelRec c, UserRec u) {
        return u != null && c.managers.containsKey(u.username);
    }

    void manager(ChannelRec c, Req r) {
        if (!isManager(c, r.user)) throw new Fail(403, "Only a manager of this channel can do that.");
    }

    /** A member writes as himself unless he gives a guest nickname; a guest needs a nickname and a password. */
    void writer(Req r, ChannelRec c, Post p) {
        if (r.user != null && empty(r.f("nickname"))) {
            p.author = r.user.username;
        } else {
            p.nickname = r.f("nickname") == null ? null : r.f("nickname").trim();
            p.password = r.f("password");
            p.ip = GUEST_IP;
            if (empty(p.nickname) || empty(p.password)) throw new Fail(400, "Enter a nickname and a password to write without signing in.");
        }
        if (activeBlock(c.slug, p) != null) throw new Fail(403, "You are blocked in this channel.");
        captcha(c, r);
    }

    /** Channels with captcha on take each reCAPTCHA answer once; 428 asks the app to solve a new one. */
    void captcha(ChannelRec c, Req r) {
        String answer = r.f("g-recaptcha-response");
        if (c.captcha && (empty(answer) || !usedCaptchas.add(answer))) throw new Fail(428, "Solve the captcha again.");
    }

    void mayChange(Req r, Post p) {
        if (p.author != null) {
            if (r.user == null || !r.user.username.equals(p.author)) throw new Fail(403, "Only the author can do that.");
        } else if (empty(r.f("password")) || !r.f("password").equals(p.password)) {
            throw new Fail(403, "Wrong password.");
        }
    }

    /** Form token, contentType html, title, content, category, agreePreventDelete ("on" where the category keeps articles). */
    void compose(Req r, ChannelRec c, ArticleRec a) {
        if (!empty(r.f("contentType")) && !"html".equals(r.f("contentType"))) throw new Fail(400, "Articles are written in html.");
        String title = r.f("title") == null ? "" : r.f("title").trim(), content = r.f("content") == null ? "" : r.f("content");
        if (title.isEmpty()) throw new Fail(400, "Enter a title.");
        if (text(content).trim().isEmpty() && media(content, "img").isEmpty() && media(content, "video").isEmpty()) throw new Fail(400, "Write something first.");
        JsonObject category = empty(r.f("category")) ? null : category(c, r.f("category"));
        if (!empty(r.f("category")) && category == null) throw new Fail(400, "The channel has no such category.");
        boolean prevent = category != null && category.has("preventDelete") && category.get("preventDelete").getAsBoolean();
        if (prevent && !"on".equals(r.f("agreePreventDelete"))) throw new Fail(400, "Articles in this category cannot be deleted: agree to that first.");
        a.title = title;
        a.content = content;
        a.category = category == null ? null : r.f("category");
        a.preventDelete = prevent;
        if (!empty(r.f("token"))) a.token = r.f("token");
    }

    static String written(String content) {
        if (empty(content)) throw new Fail(400, "Write something first.");
        return content.trim();
    }

    BlockRec activeBlock(String slug, Post p) {
        Instant now = Instant.now();
        return blocks.stream().filter(b -> b.slug.equals(slug) && (b.username != null ? b.username.equals(p.author) : p.author == null && Objects.equals(b.ip, p.ip))
                && (b.expiresAt == null || b.expiresAt.isAfter(now))).findFirst().orElse(null);
    }

    boolean best(ArticleRec a, ChannelRec c) {
        return !a.bestBlock && c.bestThreshold > 0 && a.ratingUp + a.ratingUpIp - a.ratingDown - a.ratingDownIp >= c.bestThreshold;
    }

    List<CommentRec> commentsOf(int articleId) {
        return comments.values().stream().filter(x -> x.articleId == articleId).collect(Collectors.toList());
    }

    static void thread(List<CommentRec> all, Long parent, List<CommentRec> out) {
        for (CommentRec x : all) {
            if (Objects.equals(x.parentId, parent)) {
                out.add(x);
                thread(all, x.id, out);
            }
        }
    }

    static JsonObject category(ChannelRec c, String id) {
        for (JsonElement e : c.categoryData) if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    String nickname(Post p) {
        return p.author != null ? users.get(p.author).nickname : p.nickname;
    }

    // ---- wire format ----
    /** A JSON object from key, value pairs (null, String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject user(UserRec u) {
        return obj("username", u.username, "nickname", u.nickname, "point", u.point);
    }

    static JsonObject channelJson(ChannelRec c) {
        return obj("slug", c.slug, "name", c.name, "description", c.description, "adTags", c.adTags, "categoryData", c.categoryData.deepCopy());
    }

    static JsonObject permission(ChannelRec c, UserRec u) {
        String role = u == null ? null : c.managers.get(u.username);
        return obj("deleteContents", role != null, "block", role != null, "audit", "owner".equals(role));
    }

    JsonObject withAuthor(JsonObject o, Post p, ChannelRec c) {
        UserRec u = p.author == null ? null : users.get(p.author);
        o.addProperty("nickname", nickname(p));
        if (u != null) {
            o.add("publicId", u.publicId == null ? JsonNull.INSTANCE : new JsonPrimitive(u.publicId));
            o.addProperty("roleValue", c.managers.get(u.username));
            o.addProperty("gravatar", rel(u.gravatar));
        } else {
            o.addProperty("ip", p.ip);
        }
        o.addProperty("createdAt", p.createdAt);
        BlockRec b = activeBlock(c.slug, p);
        if (b != null) o.add("block", blockJson(b));
        return o;
    }

    JsonObject articleJson(ArticleRec a, UserRec me, boolean full) {
        ChannelRec c = channels.get(a.slug);
        JsonObject category = a.category == null ? null : category(c, a.category);
        List<String> images = media(a.content, "img");
        JsonObject o = obj("id", a.id, "title", a.title, "boardSlug", a.slug,
                "category", category == null ? null : a.category, "categoryDisplayName", category == null ? null : category.get("displayName"),
                "preventDelete", a.preventDelete, "markValue", best(a, c) ? "best" : a.content.contains("youtube.com/embed/") ? "youtube"
                        : !media(a.content, "video").isEmpty() ? "video" : !images.isEmpty() ? "image" : null,
                "commentCount", commentsOf(a.id).size(), "viewCount", a.viewCount, "ratingUp", a.ratingUp, "ratingDown", a.ratingDown,
                "ratingUpIp", a.ratingUpIp, "ratingDownIp", a.ratingDownIp, "thumbnailUrl", images.isEmpty() ? null : images.get(0),
                "notice", a.notice, "live", a.live, "bestBlock", a.bestBlock);
        withAuthor(o, a, c);
        if (full) {
            // true: the member's own article; null: a guest's, changed with its password; false: someone else's
            Boolean editable = a.author == null ? null : Boolean.valueOf(me != null && me.username.equals(a.author));
            JsonArray urls = new JsonArray();
            images.forEach(urls::add);
            o.addProperty("content", a.content);
            o.addProperty("parsedHtml", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                    + a.title.replace("&", "&amp;").replace("<", "&lt;") + "</title></head><body><div class=\"article-body\">" + a.content + "</div></body></html>");
            o.add("imageUrls", urls);
            o.addProperty("editable", editable);
            o.addProperty("token", editable != Boolean.FALSE ? a.token : null);
            o.add("permission", permission(c, me));
            o.addProperty("scraped", me != null && me.scraps.contains(a.slug + "/" + a.id));
        }
        return o;
    }

    /** A Rating, plus the channel slug (the socket's RATING_UPDATED payload). */
    static JsonObject ratingJson(ArticleRec a) {
        return obj("id", a.id, "slug", a.slug, "ratingUp", a.ratingUp, "ratingDown", a.ratingDown, "ratingUpIp", a.ratingUpIp, "ratingDownIp", a.ratingDownIp);
    }

    JsonObject commentJson(CommentRec x, ChannelRec c) {
        int depth = 0;
        for (Long p = x.parentId; p != null && comments.containsKey(p); p = comments.get(p).parentId) depth++;
        return withAuthor(obj("id", x.id, "content", x.content, "contentType", x.contentType, "depth", depth,
                "attachmentId", x.attachmentId, "image", rel(x.image)), x, c);
    }

    static JsonObject blockJson(BlockRec b) {
        return obj("id", b.id, "expiresAt", b.expiresAt == null ? null : b.expiresAt.truncatedTo(ChronoUnit.MILLIS).toString());
    }

    static JsonObject bundle(JsonArray articles, String key) {
        return obj("articles", articles, "key", key);
    }

    /** A socket packet: {"signal": CONNECTED | RATING_UPDATED | ELDADEX, "payload": {...}}. */
    static JsonObject frame(String signal, JsonObject payload) {
        return obj("signal", signal, "payload", payload);
    }

    // ---- small helpers ----
    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    /** Our own path as the app's image code wants it ("//host/path"; the app adds "https:"). */
    String rel(String path) {
        return path != null && path.startsWith("/") && !path.startsWith("//") ? "//" + host + path : path;
    }

    String abs(String path) {
        return path != null && path.startsWith("/") && !path.startsWith("//") ? "http://" + host + path : path;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean has(String s, String lowerNeedle) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(lowerNeedle);
    }

    static String text(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    static List<String> media(String html, String tag) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("<" + tag + "\\b[^>]*?\\ssrc=\"([^\"]*)\"").matcher(html == null ? "" : html);
        while (m.find()) out.add(m.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        return out;
    }

    static long number(String s, String name) {
        if (s == null || !s.trim().matches("-?\\d{1,18}")) throw new Fail(400, "Bad or missing " + name + ".");
        return Long.parseLong(s.trim());
    }

    static int limit(String s, int otherwise) {
        return empty(s) ? otherwise : (int) Math.max(1, Math.min(100, number(s, "limit")));
    }

    /** The type of an image or video by its bytes, else by its name (a .txt is text); null otherwise. */
    static String sniff(ByteString b, String name) {
        if (b.startsWith(ByteString.decodeHex("89504e47"))) return "image/png";
        if (b.startsWith(ByteString.decodeHex("ffd8ff"))) return "image/jpeg";
        if (b.startsWith(ByteString.encodeUtf8("GIF8"))) return "image/gif";
        if (b.size() > 12 && b.substring(8, 12).utf8().equals("WEBP")) return "image/webp";
        if (b.size() > 8 && b.substring(4, 8).utf8().equals("ftyp")) return "video/mp4";
        if (b.startsWith(ByteString.decodeHex("1a45dfa3"))) return "video/webm";
        switch (name == null ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "webm": return "video/webm";
            case "txt": return "text/plain; charset=utf-8";
            default: return null;
        }
    }
}
