/*
 * Takes a list of items and returns an int computed by the implementation.
 */
package app.search.listener;

import app.search.model.Item;

import java.util.List;

public interface ItemCounter<E> {
    int setCategories(List<Item<E>> items);
}
