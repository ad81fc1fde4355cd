/*
 * Routes taps on a search history row to the SearchHistoryViewHolder's listener: kind 0 reports
 * the entry as clicked and kind 1 as deleted. The entry is read from the holder when the tap
 * arrives, and a holder with no entry ignores the tap.
 */
package unnamed;

import android.view.View;

import app.search.history.holder.SearchHistoryViewHolder;

import live.arca.android.model.database.SearchHistory;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchHistoryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SearchHistoryViewHolder holder = (SearchHistoryViewHolder) target;
                SearchHistory history = holder.searchHistory;
                if (history != null) {
                    holder.listener.onItemClicked(history);
                    return;
                }
                return;
            }
            case 1: {
                SearchHistoryViewHolder holder = (SearchHistoryViewHolder) target;
                SearchHistory history = holder.searchHistory;
                if (history != null) {
                    holder.listener.onItemDeleted(history);
                    return;
                }
                return;
            }
            default:
                // Other kinds raise the NullPointerException that throw null produces.
                throw null;
        }
    }
}
