// Stands for the Sequence that kotlin.sequences.SequencesKt.sortedWith makes.
package l0.r;

import java.util.Comparator;
import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class g<T> implements Sequence<T> {
    private final Sequence<T> real;

    public g(Sequence<? extends T> sequence, Comparator<? super T> comparator) {
        this.real = SequencesKt.sortedWith((Sequence<T>) sequence, comparator);
    }

    @Override
    public Iterator<T> iterator() {
        return real.iterator();
    }
}
