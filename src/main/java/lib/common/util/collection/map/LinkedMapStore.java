package lib.common.util.collection.map;

import java.util.LinkedHashMap;

/**
 * Unbounded backing store that keeps its entries in insertion order.
 *
 * @param <K> the type of keys this map may contain.
 * @param <V> the type of values this map may contain.
 */
public class LinkedMapStore<K, V> extends LinkedHashMap<K, V> {

    /**
     * No bound and no eviction: entries stay until removed.
     */
    public LinkedMapStore() {
        super();
    }
}
