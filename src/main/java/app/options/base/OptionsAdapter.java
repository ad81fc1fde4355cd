/*
 * RecyclerView adapter that shows option items as rows of their labels and reports clicks to an
 * ItemClickListener, which is the owning dialog when OptionsDialog creates it.
 * OptionsLoader.setOptions pushes each new list through setCategories, and the count it returns
 * drives the dialog's empty state.
 */
package app.options.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.id.ViewIds;
import app.ui.disposable.adapter.DisposableAdapter;
import app.search.select.ItemClickListener;
import app.search.holder.SearchItemHolder;
import app.search.listener.ItemCounter;
import app.search.model.Item;

import java.util.ArrayList;
import java.util.List;

import l0.o.c.g;

import live.arca.android.R;

public final class OptionsAdapter<E> extends DisposableAdapter implements ItemCounter<E> {
    /**
     * This list is owned by the adapter; setCategories copies the caller's elements in, so later
     * changes to the caller's list do not show.
     */
    public final ArrayList<Item<E>> categories;
    public final ItemClickListener<E> listener;

    public OptionsAdapter(final ItemClickListener<E> listener) {
        super();

        g.e(listener, "listener");
        this.listener = listener;
        this.categories = new ArrayList<>();
    }

    @Override
    public int setCategories(final List<Item<E>> categories) {
        g.e(categories, "categories");

        this.categories.clear();
        this.categories.addAll(categories);
        // The whole list is redrawn because no per-item diff is computed. The returned size is the
        // new count, 0 for an empty list.
        notifyDataSetChanged();

        return getItemCount();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        g.e(parent, "parent");

        ItemClickListener<E> listener = this.listener;

        g.e(parent, "parent");
        g.e(listener, "listener");
        // Every holder gets the same click listener. Only SearchItemHolder is created here, which
        // the cast in onBindViewHolder relies on.
        SearchItemHolder holder = new SearchItemHolder<>(i0.a.c.a.a.G(parent, R.layout.holder_option, parent, false, "LayoutInflater.from(pare\u2026er_option, parent, false)"), listener);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SearchItemHolder optionHolder = (SearchItemHolder) holder;
        g.e(optionHolder, "holder");

        Item option = categories.get(position);
        g.d(option, "this.categories[position]");
        g.e(option, "option");

        // Storing the item on the holder pairs the row with its option; only the label is
        // displayed, never the value.
        optionHolder.item = option;
        View itemView = optionHolder.itemView;
        g.d(itemView, "itemView");
        TextView textOptionName = (TextView) itemView.findViewById(ViewIds.textOptionName);
        g.d(textOptionName, "itemView.textOptionName");
        textOptionName.setText(option.label);
    }
}
