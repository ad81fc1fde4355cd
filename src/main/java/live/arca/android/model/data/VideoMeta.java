/*
 * Five optional strings (title, description, image URL, publisher and HTML) kept as one flat JSON
 * object of string values. serialize puts them in a map and hands it to Gson;
 * Companion.deserialize parses the same shape back and returns null on any failure.
 */
package live.arca.android.model.data;

import com.google.gson.Gson;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import l0.l.c_2;

public final class VideoMeta {
    public static final Companion Companion = new Companion(null);
    /**
     * The same key strings are written again as literals in serialize and deserialize, so renaming
     * a constant here does not change the JSON.
     */
    public static final String KEY_DESC = "description";
    public static final String KEY_HTML = "html";
    public static final String KEY_IMAGE_URL = "imageUrl";
    public static final String KEY_PUBLISHER = "publisher";
    public static final String KEY_TITLE = "title";
    public final String description;
    public final String html;
    public final String imageUrl;
    public final String publisher;
    public final String title;

    public static final class Companion {
        public Companion() {
        }
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final VideoMeta deserialize(final String data) {
            try {
                // The TypeToken subclass keeps the Map's type arguments at runtime. Empty input
                // makes parsed null, and the get that follows then throws into the catch; keys
                // that are absent just give null fields.
                final Object parsed = new Gson().fromJson(data, new VideoMeta$Companion$deserialize$type$1().getType());
                final Map map = (Map<String, String>)parsed;
                return new VideoMeta((String)map.get("title"), (String)map.get("description"), (String)map.get("imageUrl"), (String)map.get("publisher"), (String)map.get("html"));
            }
            catch (Exception ex) {
                return null;
            }
        }
    }

    public VideoMeta(final String title, final String description, final String imageUrl, final String publisher, final String html) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.publisher = publisher;
        this.html = html;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getHtml() {
        return this.html;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getPublisher() {
        return this.publisher;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String serialize() {
        // With Gson's default settings, null fields are left out of the output, and deserialize
        // reads a missing key back as null.
        final Map map = c_2.m(new Pair[] { new Pair("title", this.title), new Pair("description", this.description), new Pair("imageUrl", this.imageUrl), new Pair("publisher", this.publisher), new Pair("html", this.html) });
        return new Gson().toJson(map);
    }
}
