// Stands for the Sequence that kotlin.collections.CollectionsKt.asSequence(Iterable) makes.
package l0.l;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class d<T> implements Sequence<T> {
    private final Sequence<T> real;

    public d(Iterable<? extends T> iterable) {
        this.real = kotlin.collections.CollectionsKt.asSequence((Iterable<T>) iterable);
    }

    @Override
    public Iterator<T> iterator() {
        return real.iterator();
    }
}
