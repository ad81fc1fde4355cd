package lib.common.util.collection.map;

import java.util.LinkedHashMap;

/**
 * Base for least-recently-used maps: a linked hash map whose subclasses decide in
 * {@code removeEldestEntry} whether the eldest entry goes after each insert.
 *
 * @param <K> the type of keys this map may contain.
 * @param <V> the type of values this map may contain.
 */
public class LruHashMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * @param initialCapacity the initial capacity
     * @param loadFactor      the load factor
     * @param accessOrder     true to order entries by access (reads count), false by insertion
     */
    public LruHashMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
