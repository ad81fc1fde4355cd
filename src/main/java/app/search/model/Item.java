/*
 * A fixed pairing of a display label with the value it stands for.
 */
package app.search.model;

public final class Item<E> {
    public final String label;
    public final E value;

    public Item(String label, E value) {
        this.label = label;
        this.value = value;
    }
}
