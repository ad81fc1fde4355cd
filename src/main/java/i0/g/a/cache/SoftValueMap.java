/*
 * Keeps map values behind soft references so the garbage collector may reclaim them under memory
 * pressure, while keys stay strongly held in a wrapped store map. Every reference is registered
 * with one shared queue. When a value is collected, its reference arrives in that queue, and
 * expungeStaleEntries, run at the start of put, remove, size and clear, drops the matching store
 * entries. Reads dereference on the fly, so a value may vanish between two calls. The entry-set
 * view and its iterator translate between store entries holding references and plain KeyValueEntry
 * snapshots.
 */
package i0.g.a.cache;

import lib.common.util.Checks;
import lib.common.util.check.Preconditions;
import lib.common.util.collection.map.Cache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A map that uses soft references for the values placed inside it.
 *
 * @param <K> the type of keys this map may contain.
 * @param <V> the type of values this map may contain.
 */
public abstract class SoftValueMap<K, V> extends AbstractMap<K, V> implements Cache<K, V> {
    /**
     * Carries its key so the store entry can still be found and removed after the value itself has
     * been collected.
     */
    public static final class ValueReference<K, V> extends SoftReference<V> {
        public final K key;

        public ValueReference(K key, V value, ReferenceQueue<V> referenceQueue) {
            super(value, referenceQueue);
            this.key = key;
        }
    }

    /**
     * The wrapped map holding the references; it is used as given rather than copied, so a
     * subclass can supply a map with its own eviction rules.
     */
    public final Map<K, ValueReference<K, V>> store;

    /**
     * Shared by every reference this map and its entries create, and drained by
     * expungeStaleEntries.
     */
    public final ReferenceQueue<V> referenceQueue = new ReferenceQueue<>();

    /**
     * Instantiates a new an instance of {@link SoftValueMap}.
     *
     * @param srcMap the source map to wrap
     */
    public SoftValueMap(Map<K, ValueReference<K, V>> srcMap) {
        Checks.checkNotNull(srcMap, "SrcMap");
        this.store = srcMap;
    }

    @Override
    public void clear() {
        // Draining the queue first leaves no stale references waiting once the store is emptied.
        expungeStaleEntries();
        store.clear();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        final Set<Entry<K, ValueReference<K, V>>> entries = store.entrySet();
        // A live view: changes through it reach the store directly.
        return new SoftEntrySet<>(entries, referenceQueue);
    }

    public final void expungeStaleEntries() {
        while (true) {
            // poll never blocks; null means nothing is queued right now, which ends the loop.
            Reference<? extends V> reference = referenceQueue.poll();
            ValueReference<K, V> referenceToRemove = (ValueReference<K, V>) reference;
            if (referenceToRemove == null) {
                return;
            }
            // The two-argument remove drops the entry only while it still maps to this exact
            // reference, and ValueReference keeps identity equality, so a newer value put under
            // the same key survives.
            store.remove(referenceToRemove.key, referenceToRemove);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Demands the exact runtime class, then AbstractMap compares sizes and looks up each entry
        // of the other map with get.
        return (object != null) && (getClass().equals(object.getClass())) && super.equals(object);
    }

    @Override
    public V get(Object key) {
        V value = null;

        final ValueReference<K, V> reference = store.get(key);
        if (reference != null) {
            // A null referent means the value was collected or was null when stored; either way
            // the entry is dropped.
            value = reference.get();

            // this soft-reference has been garbage-collected
            if (value == null) {
                if (store.remove(key) != null) {
                    Preconditions.checkNotNull(key);
                }
            }
        }
        return value;
    }

    @Override
    public int hashCode() {
        // AbstractMap sums the hash codes of the entries from entrySet, the same view that equals
        // walks.
        return super.hashCode();
    }

    @Override
    public V put(K key, V value) {
        expungeStaleEntries();
        // Each put wraps the value in a fresh reference on the shared queue; when the replaced
        // reference later arrives in the queue, the two-argument remove leaves this new mapping
        // alone.
        ValueReference<K, V> oldValue = store.put(key, new ValueReference<>(key, value, referenceQueue));

        // The previous value comes back only if it has not been collected, so null means either no
        // mapping or a reclaimed value.
        return (oldValue == null) ? null : oldValue.get();
    }

    @Override
    public V remove(Object key) {
        expungeStaleEntries();
        ValueReference<K, V> oldValue = store.remove(key);

        // As with put, null can also mean the removed value had already been collected.
        return (oldValue == null) ? null : oldValue.get();
    }

    @Override
    public int size() {
        // Counts only after dropping entries whose references the queue has delivered; references
        // cleared but not yet enqueued are still counted.
        expungeStaleEntries();
        return store.size();
    }

    /**
     * Entry for {@link SoftValueMap}.
     *
     * @param <K> the type of keys this entry may contain.
     * @param <V> the type of values this entry may contain.
     */
    public static class SoftEntry<K, V> implements Map.Entry<K, V> {
        /** The entry key */
        public final K key;

        /** The entry value */
        public ValueReference<K, V> value;

        /** The queue that new values of this entry are registered with */
        private final ReferenceQueue<V> referenceQueue;

        /**
         * Instantiates a new instance of {@link SoftEntry}.
         *
         * @param key the entry key
         * @param value the entry value
         */
        public SoftEntry(K key, V value, ReferenceQueue<V> referenceQueue) {
            this.key = key;
            this.referenceQueue = referenceQueue;
            // The value is wrapped at once, so this entry never holds it strongly.
            this.value = new ValueReference<>(key, value, referenceQueue);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        @SuppressWarnings("unchecked")
        public V getValue() {
            // Returns null once the value has been collected.
            return value.get();
        }

        @Override
        @SuppressWarnings("unchecked")
        public V setValue(V value) {
            final V oldValue = this.value.get();
            // Swaps in a reference on the same queue; the old value is returned only if it is
            // still reachable.
            this.value = new ValueReference<>(key, value, referenceQueue);
            return oldValue;
        }
    }

    /**
     * Presents the store's entry set as entries of plain values; reads dereference each reference,
     * and removals go straight through to the store.
     */
    public static final class SoftEntrySet<K, V> implements Set<Entry<K, V>> {
        public final Set<Entry<K, ValueReference<K, V>>> entries;

        public final ReferenceQueue<V> referenceQueue;

        public SoftEntrySet(Set<Entry<K, ValueReference<K, V>>> entries, ReferenceQueue<V> referenceQueue) {
            this.entries = entries;
            this.referenceQueue = referenceQueue;
        }

        @Override
        public boolean add(Entry<K, V> e) {
            // Wraps the incoming pair into a SoftEntry before handing it to the store's entry set.
            return this.entries.add(new SoftEntry(e.getKey(), e.getValue(), referenceQueue));
        }

        @Override
        public boolean addAll(Collection<? extends Entry<K, V>> c) {
            boolean changed = false;
            for (Entry<K, V> entry : c) {
                if (add(entry)) {
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public void clear() {
            this.entries.clear();
        }

        @Override
        public boolean contains(Object o) {
            if (!(o instanceof Entry<?, ?>)) {
                return false;
            }

            Preconditions.checkNotNull(o);
            Entry<?, ?> entry = (Entry<?, ?>) o;

            for (Entry<K, ValueReference<K, V>> e : this.entries) {
                // Matches on the key and on the dereferenced value, so a collected value is
                // compared as null.
                if (Objects.equals(e.getKey(), entry.getKey()) && Objects.equals(e.getValue().get(), entry.getValue())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean containsAll(Collection<?> c) {
            for (Object o : c) {
                if (!contains(o)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            // Neither isEmpty nor size expunges first, so both may count entries whose values are
            // already collected.
            return this.entries.isEmpty();
        }

        @Override
        public Iterator<Entry<K, V>> iterator() {
            return new EntryIterator<>(this.entries.iterator());
        }

        @Override
        public boolean remove(Object o) {
            if (!(o instanceof Map.Entry<?, ?>)) {
                return false;
            }

            Preconditions.checkNotNull(o);
            final Map.Entry<?, ?> entry = (Entry<?, ?>) o;

            final Iterator<Entry<K, ValueReference<K, V>>> it = this.entries.iterator();
            while (it.hasNext()) {
                final Entry<K, ValueReference<K, V>> e = it.next();
                if (Objects.equals(e.getKey(), entry.getKey()) && Objects.equals(e.getValue().get(), entry.getValue())) {
                    // Removing through the store's iterator deletes the mapping from the map
                    // itself.
                    it.remove();
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> c) {
            boolean changed = false;
            for (Object o : c) {
                if (remove(o)) {
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public boolean retainAll(Collection<?> c) {
            // Always throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public int size() {
            return this.entries.size();
        }

        @Override
        public Object[] toArray() {
            // Passes an empty KeyValueEntry array, so the typed overload allocates one of exactly
            // the right size.
            return toArray(new KeyValueEntry[0]);
        }

        @Override
        public <T> T[] toArray(T[] a) {
            // A new array of exactly size() slots is made when the given one is too short or not a
            // KeyValueEntry array; for example, three mappings and a zero-length array give a
            // fresh array of three.
            if (!(a instanceof KeyValueEntry<?, ?>[]) || (a.length < size())) {
                @SuppressWarnings("unchecked")
                T[] newArray = (T[])new KeyValueEntry<?, ?>[size()];
                a = newArray;
            }
            Preconditions.checkNotNull(a);

            KeyValueEntry<?, ?>[] entries = (KeyValueEntry<?, ?>[]) a;
            Object[] objects = this.entries.toArray();
            for (int i = 0; i < objects.length; i++) {
                // Shouldn't be null.
                Object object = objects[i];
                Preconditions.checkNotNull(object);
                Map.Entry<?, ?> referenceEntry = (Map.Entry<?, ?>)object;
                // Each slot gets a detached snapshot whose value is dereferenced at this moment,
                // null if already collected.
                entries[i] = new KeyValueEntry<>(referenceEntry.getKey(), ((ValueReference<?, ?>) referenceEntry.getValue()).get());
            }

            // array is filled
            Preconditions.checkNotNull(entries);
            @SuppressWarnings("unchecked")
            T[] result = (T[]) entries;

            return result;
        }

        /**
         * Wraps the store's iterator and turns each entry into a KeyValueEntry snapshot, so
         * setValue on a returned entry does not change the map.
         */
        public static final class EntryIterator<K, V> implements Iterator<Entry<K, V>> {
            public final Iterator<Entry<K, ValueReference<K, V>>> iterator;

            public EntryIterator(Iterator<Entry<K, ValueReference<K, V>>> iterator) {
                this.iterator = iterator;
            }

            @Override
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public Entry<K, V> next() {
                final Entry<K, ValueReference<K, V>> entry = this.iterator.next();
                return new KeyValueEntry<>(entry.getKey(), entry.getValue().get());
            }

            @Override
            public void remove() {
                // Removes the current mapping from the store itself.
                this.iterator.remove();
            }
        }
    }
}
