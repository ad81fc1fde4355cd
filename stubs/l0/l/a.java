// Stands for kotlin.collections.ArrayAsCollection (internal to kotlin-stdlib): a read-only
// collection over an array, handed on to ArraysKt.asList.
package l0.l;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class a<T> extends AbstractCollection<T> {
    private final Collection<T> list;

    public a(T[] values, boolean isVarargs) {
        this.list = kotlin.collections.ArraysKt.asList(values);
    }

    @Override
    public Iterator<T> iterator() {
        return list.iterator();
    }

    @Override
    public int size() {
        return list.size();
    }
}
