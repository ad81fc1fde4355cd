package live.arca.android.model.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.chat.content.ContentType;
import app.chat.model.Displayable;
import app.chat.model.EmoticonMessage;
import app.chat.model.Message;
import app.chat.model.RemoteMediaMessage;
import app.chat.model.TextMessage;
import app.chat.model.VideoLinkMessage;

import live.arca.android.model.api.Category;
import live.arca.android.model.data.VideoMeta;

/**
 * A saved draft of a new article, one per channel slug in postingSnapshots. data holds the editor
 * items as JSON, [{"type": content type label, "content": the item's content}], and token is the
 * upload token the draft was written with.
 */
public final class PostingSnapshot {
    public final Category category;
    public final String data;
    public final String slug;
    public final String title;
    public final String token;

    public PostingSnapshot(final String slug, final String title, final Category category, final String data, final String token) {
        this.slug = slug;
        this.title = title;
        this.category = category;
        this.data = data;
        this.token = token;
    }

    /**
     * A draft of the editor's items, each kept by its content type and content.
     */
    public PostingSnapshot(final String slug, final String title, final Category category, final List<? extends Displayable> items, final String token) {
        // The items are serialized right away, so later edits to the list do not change this
        // snapshot.
        this(slug, title, category, toData(items), token);
    }

    /**
     * An empty list gives "[]", and a null list throws NullPointerException.
     */
    private static String toData(final List<? extends Displayable> items) {
        final JsonArray array = new JsonArray();
        for (final Displayable item : items) {
            final JsonObject entry = new JsonObject();
            entry.addProperty("type", item.getType().label);
            // A null content is written as JSON null, and getItems reads that back as "".
            entry.addProperty("content", item.getContent());
            array.add(entry);
        }
        return array.toString();
    }

    public final Category getCategory() {
        return this.category;
    }

    public final String getData() {
        return this.data;
    }

    /**
     * The editor items back from data; an item of a type the editor cannot restore, or an empty
     * media item, is left out.
     */
    public final List<Message> getItems() {
        final List<Message> items = new ArrayList<>();
        // data must be a JSON array. Malformed text makes parseString throw JsonSyntaxException,
        // and a non-array makes getAsJsonArray throw IllegalStateException.
        for (final JsonElement element : JsonParser.parseString(this.data).getAsJsonArray()) {
            final JsonObject entry = element.getAsJsonObject();
            // An entry without "type" throws NullPointerException here, and the whole restore
            // fails.
            final String label = entry.get("type").getAsString();
            final JsonElement value = entry.get("content");
            // A missing or null content becomes "", e.g. {"type": label} restores with empty
            // content.
            final String content = value == null || value.isJsonNull() ? "" : value.getAsString();
            Message item = null;
            if (ContentType.TEXT.label.equals(label)) {
                item = new TextMessage(content);
            } else if (ContentType.EMOTICON.label.equals(label)) {
                item = new EmoticonMessage(content);
            } else if (ContentType.IMAGE.label.equals(label)) {
                // Every restore gives each image and video a new random id, so the ids never match
                // those of an earlier restore.
                item = RemoteMediaMessage.Companion.create(ContentType.IMAGE, content, UUID.randomUUID().toString());
            } else if (ContentType.VIDEO.label.equals(label)) {
                item = RemoteMediaMessage.Companion.create(ContentType.VIDEO, content, UUID.randomUUID().toString());
            } else if (ContentType.VIDEO_LINK.label.equals(label)) {
                // When deserialize returns null, item stays null and the link is dropped.
                final VideoMeta meta = VideoMeta.Companion.deserialize(content);
                if (meta != null) {
                    item = new VideoLinkMessage(meta);
                }
            }
            // An unknown label also leaves item null, so that entry is skipped without an error.
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getToken() {
        return this.token;
    }
}
