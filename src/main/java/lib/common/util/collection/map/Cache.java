package lib.common.util.collection.map;

import java.util.Map;

/**
 * A map that may drop its entries on its own (for example when memory runs low or a bound is
 * passed), so a value put in earlier can be gone on a later read.
 *
 * @param <K> the type of keys this cache may contain.
 * @param <V> the type of values this cache may contain.
 */
public interface Cache<K, V> extends Map<K, V> {
}
