/*
 * Value type for one media entry from the device store: id, content uri, display name, size,
 * duration and a numeric type. Equality, hashing and text form use all six fields.
 */
package app.media.model;

import android.net.Uri;

import l0.o.c.g;

public final class MediaItem {
    public final long id;
    public final Uri uri;
    public final String name;
    public final long size;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaItem) {
                MediaItem mediaItem = (MediaItem) obj;
                // All six fields take part, so two items with the same id but different sizes are
                // unequal.
                if (this.id == mediaItem.id && g.a(this.uri, mediaItem.uri) && g.a(this.name, mediaItem.name) && this.size == mediaItem.size && this.duration == mediaItem.duration && this.type == mediaItem.type) {
                    return true;
                }
            }
            return false;
        }
        return true;

    }

    public int hashCode() {
        long idValue = this.id;
        // A long is folded to an int by xoring its high and low halves, so id 5 gives 5. Each
        // later field is added after multiplying by 31.
        int i = (((int) (idValue ^ (idValue >>> 32))) + 0) * 31;
        Uri uriValue = this.uri;
        int nameHash = 0;
        // A null uri or name adds 0 to the hash.
        int hashCode = (i + (uriValue != null ? uriValue.hashCode() : 0)) * 31;
        String nameValue = this.name;
        if (nameValue != null) {
            nameHash = nameValue.hashCode();
        }
        long sizeValue = this.size;
        long durationValue = this.duration;
        return ((((((hashCode + nameHash) * 31) + ((int) (sizeValue ^ (sizeValue >>> 32)))) * 31) + ((int) (durationValue ^ (durationValue >>> 32)))) * 31) + this.type;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MediaItem(id=");
        builder.append(this.id);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Although declared after the methods, these final fields are still set once by the
     * constructor.
     */
    public final long duration;
    public final int type;

    public MediaItem(long id, Uri uri, String name, long size, long duration, int type) {
        this.id = id;
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }


}
