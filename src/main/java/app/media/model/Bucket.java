/*
 * Value type for a media folder, holding its id, name and item count, with equality, hashing and
 * text form over all three fields.
 */
package app.media.model;

import l0.o.c.g;

public final class Bucket {
    public final String id;
    public final String name;
    public final int count;

    public Bucket(String id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bucket)) {
            return false;
        }
        Bucket bucket = (Bucket) obj;
        return g.a(this.id, bucket.id) && g.a(this.name, bucket.name) && this.count == bucket.count;
    }

    public int hashCode() {
        String idValue = this.id;
        int nameHash = 0;
        // A null id or name adds 0, and the fields are folded with multiplier 31; for example, id
        // hash 1, name hash 2 and count 3 give (1*31+2)*31+3 = 1026.
        int hashCode = (idValue != null ? idValue.hashCode() : 0) * 31;
        String nameValue = this.name;
        if (nameValue != null) {
            nameHash = nameValue.hashCode();
        }
        return ((hashCode + nameHash) * 31) + this.count;
    }

    /**
     * Prints as Bucket(id=..., name=..., count=...).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("Bucket(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(")");
        return builder.toString();
    }
}
