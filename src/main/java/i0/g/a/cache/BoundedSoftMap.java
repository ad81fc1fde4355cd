package i0.g.a.cache;

import lib.common.util.collection.map.LruHashMap;
import lib.common.util.function.Filter;
import lib.common.util.hash.HashCodeBuilder;

import java.util.Map;

/**
 * A {@link SoftValueMap} that evicts its eldest entries once its capacity is exceeded.
 *
 * @param <K> the type of keys this map may contain.
 * @param <V> the type of values this map may contain.
 */
public class BoundedSoftMap<K, V> extends SoftValueMap<K, V> {
    /**
     * Store that asks its filter, rather than a fixed size, whether to evict the eldest entry
     * after each insert.
     */
    public static class PredicateLruMap<K, V> extends LruHashMap<K, ValueReference<K, V>> {
        public Filter<? super Map.Entry<K, V>> filter;

        public PredicateLruMap(int maxSize) {
            // Access order, so the eldest entry is the least recently used one.
            super(maxSize, 0.75f, true);
        }

        @Override
        public final boolean removeEldestEntry(Map.Entry<K,ValueReference<K,V>> eldest) {
            // Hand the filter the plain value instead of its reference
            KeyValueEntry<K, V> entry = new KeyValueEntry<>(eldest.getKey(), eldest.getValue().get());
            // The filter must be set before the first insert; it is null until the enclosing
            // constructor assigns it.
            return filter.test(entry);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            return (object != null) && (PredicateLruMap.class.equals(object.getClass())) && super.equals(object);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }

    public final int capacity;

    /**
     * Instantiates a new instance of {@link BoundedSoftMap}.
     *
     * @param capacity the capacity of the map
     */
    public BoundedSoftMap(int capacity) {
        // The initial capacity of the store is set to this map's capacity.
        super(new PredicateLruMap<>(capacity));
        this.capacity = capacity;

        // Set the filter after `super` has been called
        PredicateLruMap<K, V> predicateMap = (PredicateLruMap<K, V>) store;
        // A method reference to this instance cannot be passed into the super call, so the filter
        // is set here once the store exists.
        predicateMap.filter = this::shouldEvict;
    }

    @Override
    public int hashCode() {
        final int hash = super.hashCode();

        if (hash == 0) {
            throw new IllegalArgumentException("Passed hash code is invalid!");
        }

        final HashCodeBuilder builder = new HashCodeBuilder(hash);
        builder.appendInt(capacity);

        return builder.toHashCode();
    }

    public boolean shouldEvict(Map.Entry<K, V> entry) {
        // Ignores the entry itself and evicts only on count. With capacity 2, a third put gives
        // size 3 > 2 and drops the least recently used entry.
        return size() > capacity;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!super.equals(object)) {
            return false;
        }

        final BoundedSoftMap<?, ?> map = (BoundedSoftMap<?, ?>) object;

        // Same mappings but a different capacity means the maps are not equal.
        return capacity == map.capacity;
    }
}
