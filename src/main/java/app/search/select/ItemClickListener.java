/*
 * Receives the item chosen when an option row is clicked.
 */
package app.search.select;

import app.search.model.Item;

public interface ItemClickListener<E> {
    void onOptionChosen(Item<E> option);
}
