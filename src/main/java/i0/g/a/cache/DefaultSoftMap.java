package i0.g.a.cache;

import lib.common.util.collection.map.LinkedMapStore;

/** The most basic {@link SoftValueMap} implementation. */
public class DefaultSoftMap<K, V> extends SoftValueMap<K, V> {

    /** Instantiates a new instance of {@link DefaultSoftMap}. */
    public DefaultSoftMap() {
        // Backing store for key to reference mappings; this map adds no bound of its own.
        super(new LinkedMapStore<>());
    }
}
