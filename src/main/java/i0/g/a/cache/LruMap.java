package i0.g.a.cache;

import lib.common.util.annotation.Annotation;
import lib.common.util.collection.map.LruHashMap;
import lib.common.util.hash.HashCodeBuilder;
import lib.common.util.text.ToStringBuilder;

import java.util.Map;

/**
 * Lru implementation for the {@link Map} interface.
 *
 * @param <K>  the type of keys this map may contain.
 * @param <V>  the type of values this map may contain.
 */
@Annotation
public class LruMap<K, V> extends LruHashMap<K, V> {
    /**
     * Largest number of entries kept; once exceeded, the least recently accessed entry is dropped.
     */
    public final int maxSize;

    /**
     * Instantiates a new instance of {@link LruMap}.
     *
     * @param maxSize the maximum size of the LRU Cache
     */
    public LruMap(int maxSize) {
        // The final true sets access order, so reads as well as writes mark an entry as recently
        // used.
        super(maxSize, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Exact class match, so subclasses are never equal to this map.
        if (o == null || !LruMap.class.equals(o.getClass())) {
            return false;
        }

        final LruMap<?, ?> lruMap = (LruMap<?, ?>) o;

        // Two maps with the same entries but different limits are not equal.
        return (maxSize == lruMap.maxSize) && entrySet().equals(lruMap.entrySet());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder builder = new HashCodeBuilder(this);
        builder.appendInt(maxSize);

        for (final Entry<K, V> entry : entrySet()) {
            builder.appendObject(entry.getKey());
            builder.appendObject(entry.getValue());
        }

        return builder.toHashCode();
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Checked after each insert. With maxSize 3, adding a fourth entry gives size 4 > 3, so
        // the eldest is evicted.
        return size() > maxSize;
    }

    @Override
    public String toString() {
        final ToStringBuilder builder = new ToStringBuilder(this);
        builder.beginField();
        // The max size is written straight into the builder's buffer before the map field is
        // added.
        builder.buffer.append("maxSize").append('=').append(maxSize);
        return builder.add("map", super.toString()).build();
    }
}
