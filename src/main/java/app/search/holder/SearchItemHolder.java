/*
 * Holds one search option row and, when the row is clicked, reports the item currently bound to it
 * to the option click listener.
 */
package app.search.holder;

import android.view.View;

import app.ui.disposable.adapter.DisposableViewHolder;
import app.search.model.Item;
import app.search.select.ItemClickListener;

public final class SearchItemHolder<E> extends DisposableViewHolder {
    public Item<E> item;

    public final ItemClickListener<E> listener;

    public SearchItemHolder(View itemView, ItemClickListener<E> listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Item<E> item = SearchItemHolder.this.item;
                // A click before any item is bound, or after recycling, does nothing because item
                // is null; a null listener also suppresses it.
                if (item != null) {
                    ItemClickListener<E> listener = SearchItemHolder.this.listener;
                    if (listener != null) {
                        listener.onOptionChosen(item);
                    }
                }
            }
        });
    }

    @Override
    public void onRecycled() {
        // Clearing the item keeps a recycled row from reporting a stale option.
        item = null;
    }
}
