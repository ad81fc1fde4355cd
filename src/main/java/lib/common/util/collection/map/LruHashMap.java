package lib.common.util.collection.map;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base for least-recently-used maps, backed by a linked hash map: after each insert,
 * {@link #removeEldestEntry(Map.Entry)} decides whether the eldest entry goes.
 *
 * @param <K> the type of keys this map may contain.
 * @param <V> the type of values this map may contain.
 */
public class LruHashMap<K, V> extends AbstractMap<K, V> {
    private final LinkedHashMap<K, V> map;

    /**
     * @param initialCapacity the initial capacity
     * @param loadFactor      the load factor
     * @param accessOrder     true to order entries by access (reads count), false by insertion
     */
    public LruHashMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        // The inner map's hook delegates outward, so subclasses control eviction by overriding
        // this class's removeEldestEntry.
        map = new LinkedHashMap<K, V>(initialCapacity, loadFactor, accessOrder) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // LinkedHashMap calls this after each put; returning true removes the eldest
                // entry.
                return LruHashMap.this.removeEldestEntry(eldest);
            }
        };
    }

    /**
     * Called after each insert with the eldest entry (the least recently used one in access
     * order).
     *
     * @param eldest the eldest entry
     * @return true to remove it; this base keeps every entry
     */
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return false;
    }

    @Override
    public V get(Object key) {
        // With accessOrder true, a get counts as a use and moves the entry to the end.
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return map.remove(key);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The view is backed by the map, so removing through it removes from the map too.
        return map.entrySet();
    }
}
