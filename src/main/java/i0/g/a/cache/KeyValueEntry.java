/*
 * A plain mutable key-value pair that the soft-value map hands out as a detached entry from its
 * iterators and arrays, and that the bounded map passes to its eviction filter; equality and
 * hashing cover both key and value.
 */
package i0.g.a.cache;

import lib.common.util.equivalence.Equivalence;
import lib.common.util.hash.HashCodeBuilder;
import lib.common.util.text.ToStringBuilder;

import java.util.Map;

public class KeyValueEntry<K, V> implements Map.Entry<K, V> {
    public final K key;

    public V value;

    public KeyValueEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        // Only this object changes; nothing is written back to a map the pair was taken from.
        V oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Requires the exact class, so subclasses and other Map.Entry implementations never
        // compare equal.
        if (object == null || !KeyValueEntry.class.equals(object.getClass())) {
            return false;
        }

        KeyValueEntry<?, ?> entry = (KeyValueEntry<?, ?>) object;

        // Both parts go through Equivalence.areEquivalent rather than plain equals.
        return Equivalence.areEquivalent(key, entry.key) && Equivalence.areEquivalent(value, entry.value);
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder builder = new HashCodeBuilder(this);
        builder.appendObject(key);
        builder.appendObject(value);

        return builder.toHashCode();
    }

    @Override
    public String toString() {
        final ToStringBuilder builder = new ToStringBuilder(this);
        builder.add("key", key);
        builder.add("value", value);
        return builder.build();
    }
}
