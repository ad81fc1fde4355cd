package app.shared.core.screens.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.history.holder.SearchHistoryViewHolder;
import app.search.history.listener.SearchHistoryClickListener;
import app.ui.disposable.adapter.DisposableAdapter;
import app.ui.id.ViewIds;

import java.util.ArrayList;
import java.util.List;

import live.arca.android.R;
import live.arca.android.model.database.SearchHistory;

/**
 * The search history list, newest first as the query returns it; each row reports its clicks to
 * the listener.
 */
public final class SearchHistoryAdapter extends DisposableAdapter {
    public final SearchHistoryClickListener listener;
    /**
     * The adapter owns this list; setItems copies entries in.
     */
    public final ArrayList<SearchHistory> items = new ArrayList<>();

    public SearchHistoryAdapter(SearchHistoryClickListener listener) {
        super();
        this.listener = listener;
    }

    /** Replaces the whole list with the stored entries. */
    public void setItems(List<SearchHistory> histories) {
        items.clear();
        // histories must not be null; the collector passes an empty list in its place.
        items.addAll(histories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The string is only the expression named in the null-check message of the inflated view.
        return new SearchHistoryViewHolder(i0.a.c.a.a.G(parent, R.layout.holder_search_history, parent, false,
                "LayoutInflater.from(pare…h_history, parent, false)"), listener, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchHistoryViewHolder holder = (SearchHistoryViewHolder) viewHolder;
        SearchHistory history = items.get(position);
        // The holder keeps the entry it shows, so a click on this row is reported for this entry.
        holder.searchHistory = history;
        ((TextView) holder.itemView.findViewById(ViewIds.textSearchHistory)).setText(history.getText());
    }
}
