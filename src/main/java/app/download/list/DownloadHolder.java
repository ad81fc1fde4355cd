/*
 * Holds one download row and forwards retry and delete clicks for its current item to the listener
 * it was built with. DownloadAdapter sets item on each bind, and onRecycled clears it.
 */
package app.download.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;

import live.arca.android.model.data.DownloadItem;

public final class DownloadHolder extends DisposableViewHolder {

    public final DownloadActionListener listener;
    /**
     * Set on bind and read by the click handlers and ProgressListener; null when unbound or
     * recycled.
     */
    public DownloadItem item;

    public DownloadHolder(final View itemView, final DownloadActionListener listener) {
        super(itemView);

        this.listener = listener;

        ((AppCompatImageButton) itemView.findViewById(ViewIds.buttonDownloadListRetry)).setOnClickListener(v -> {
            // Clicks on a row with no bound item are ignored because item is null then.
            if (item != null) {
                listener.onRetry(item);
            }
        });

        ((AppCompatImageButton) itemView.findViewById(ViewIds.buttonDownloadListDelete)).setOnClickListener(v -> {
            if (item != null) {
                listener.onDelete(item);
            }
        });
    }

    @Override
    public void onRecycled() {
        // Clearing the item stops later clicks and progress events from acting on a download this
        // row no longer shows.
        item = null;
    }
}
