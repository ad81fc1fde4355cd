/*
 * Media query presenter that also serves the currently selected media items in selection order.
 * getMediaItems maps each selected id to its adapter position through positionById, then each
 * position to the adapter's item, dropping ids that have no position and positions that have no
 * item. Without an adapter it returns the shared f.t list.
 */
package multiplemedia;

import app.media.adapter.SelectableMediaAdapter;
import app.media.model.MediaItem;
import app.media.presenter.MediaQueryPresenter;
import app.media.view.MediaItemsPresenter;
import app.media.view.SelectionView;

import java.util.ArrayList;
import java.util.List;

import l0.l.f;
import l0.o.c.g;

public final class SelectedMediaProvider extends MediaQueryPresenter implements MediaItemsPresenter {
    public final SelectableMediaAdapter<?> selectionAdapter;

    @Override
    public List<MediaItem> getMediaItems() {
        SelectableMediaAdapter<?> selectableMediaAdapter = this.selectionAdapter;
        List list = null;
        if (selectableMediaAdapter != null) {
            Iterable<Long> iterable = selectableMediaAdapter.selectedIds;
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (Long id : iterable) {
                // Ids with no recorded position are skipped, so an item no longer known to the
                // adapter silently drops out.
                Integer position = selectableMediaAdapter.positionById.get(id.longValue());
                if (position != null) {
                    arrayList.add(position);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (Integer num : arrayList) {
                g.d(num, "index");
                MediaItem mediaItem = l0.l.c_2.g(selectableMediaAdapter.items, num.intValue());
                if (mediaItem != null) {
                    arrayList2.add(mediaItem);
                }
            }
            list = arrayList2;
        }
        return list == null ? f.t : list;
    }

    public SelectedMediaProvider(SelectionView selectionView, SelectableMediaAdapter<?> selectableMediaAdapter, int queryOption) {
        super(selectionView, selectableMediaAdapter, queryOption, 0, 8);
        g.e(selectionView, "view");
        // Kept separately so getMediaItems can read the adapter's selectedIds, positionById and
        // items directly.
        this.selectionAdapter = selectableMediaAdapter;
    }
}
