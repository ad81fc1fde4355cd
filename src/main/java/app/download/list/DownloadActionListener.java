/*
 * Callbacks through which a download list row asks its owner to delete or retry an item.
 */
package app.download.list;

import live.arca.android.model.data.DownloadItem;

public interface DownloadActionListener {

    void onDelete(DownloadItem downloadItem);

    void onRetry(DownloadItem downloadItem);
}
