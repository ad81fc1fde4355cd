/*
 * Holds the media items shown by a list adapter, reports their count as the adapter's item count,
 * and appends later pages while announcing only the added range.
 */
package app.media.adapter;

import app.media.model.MediaItem;
import app.ui.disposable.adapter.DisposableAdapter;
import app.ui.disposable.adapter.DisposableViewHolder;

import java.util.ArrayList;
import java.util.List;

import l0.o.c.g;

public abstract class BaseMediaAdapter<VH extends DisposableViewHolder>
        extends DisposableAdapter<VH> {

    public final ArrayList<MediaItem> items = new ArrayList<>();

    // item count
    @Override
    public int b() {
        return items.size();
    }

    public void addItems(List<MediaItem> list) {
        g.e(list, "list");
        // Read before addAll, so it is the index of the first appended item; for example, 5 items
        // held plus 3 new gives start 5 and count 3.
        int positionStart = items.size();
        items.addAll(list);
        int itemCount = list.size();
        // announce the appended range to the observers
        a_5.e(positionStart, itemCount);
    }
}
