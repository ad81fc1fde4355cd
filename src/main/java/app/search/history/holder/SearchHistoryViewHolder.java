/*
 * View holder for one search history row. Clicks on the row and on its delete button go to
 * unnamed.SearchHistoryClickListener objects built around this holder, told apart by an index. The
 * entry the row shows is kept in searchHistory and dropped when the row is recycled.
 */
package app.search.history.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.search.history.listener.SearchHistoryClickListener;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;

import l0.o.c.f;

import live.arca.android.model.database.SearchHistory;


public final class SearchHistoryViewHolder extends DisposableViewHolder {
    public final SearchHistoryClickListener listener;
    /**
     * Entry shown by this row; it is null after onRecycled.
     */
    public SearchHistory searchHistory;

    public SearchHistoryViewHolder(View itemView, SearchHistoryClickListener listener, f marker) {
        super(itemView);
        this.listener = listener;
        // Index 0 handles the item click, index 1 the delete button
        itemView.setOnClickListener(new unnamed.SearchHistoryClickListener(0, this));
        ((AppCompatImageView) itemView.findViewById(ViewIds.buttonSearchHistoryDelete))
                .setOnClickListener(new unnamed.SearchHistoryClickListener(1, this));
    }

    @Override
    public void onRecycled() {
        // Releases the row's entry so a recycled row no longer holds it.
        searchHistory = null;
    }
}
