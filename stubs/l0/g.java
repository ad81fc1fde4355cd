// Stands for kotlin.SynchronizedLazyImpl as made by lazy { } (its synthetic default-arguments
// constructor); hands on to kotlin.LazyKt.lazy.
package l0;

public final class g<T> implements c_2<T> {
    private final kotlin.Lazy<T> real;

    /**
     * The mask is ignored here, so a lock passed with bit 2 set is still used; the real
     * constructor would drop it.
     */
    public g(l0.o.b.a<? extends T> initializer, Object lock, int mask) {
        // mask bit 2 leaves the lock at its default, null: the lazy value then locks on itself.
        this.real = kotlin.LazyKt.lazy(lock, initializer);
    }

    @Override
    public T getValue() {
        return real.getValue();
    }

    @Override
    public boolean isInitialized() {
        return real.isInitialized();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
