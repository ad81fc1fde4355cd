/*
 * Writes download progress into one holder's progress text, checking each event's UUID against the
 * holder's current item through g.a.
 */
package app.download.list;

import android.widget.TextView;

import app.ui.id.ViewIds;

import j0.a.v.d;

import l0.e;
import l0.o.c.g;

public final class ProgressListener<T> implements d<e<String, Integer>> {

    public final DownloadHolder holder;

    public ProgressListener(DownloadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(e<String, Integer> progress) {
        String uuid = progress.t;
        int value = progress.u.intValue();

        // Text changes only when g.a accepts the holder item's UUID and the event's; a value of 42
        // is shown as "42%".
        if (g.a(holder.item != null ? holder.item.getUuid() : null, uuid)) {
            TextView textDownloadListProgress = holder.itemView.findViewById(ViewIds.textDownloadListProgress);

            g.d(textDownloadListProgress, "itemView.textDownloadListProgress");
            textDownloadListProgress.setText(value + "%");
        }
    }
}
