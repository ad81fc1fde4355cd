/*
 * Adds multi-selection to the media adapter. Each appended item's id is mapped to its list
 * position, and toggling an item adds or removes its id from the selected list, up to a cap. Every
 * affected position is passed to W. The selection view gets the selected count at construction and
 * after each accepted toggle, and is told when the cap refuses a new selection.
 */
package app.media.adapter;

import app.media.listener.SelectionListener;
import app.media.model.MediaItem;
import app.media.view.SelectionView;
import app.ui.disposable.adapter.DisposableViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import l0.l.c_2;

public abstract class SelectableMediaAdapter<VH extends DisposableViewHolder> extends BaseMediaAdapter<VH> implements SelectionListener {
    public final SelectionView view;
    public final ArrayList<Long> selectedIds;
    public final int maxSelection;

    /**
     * Maps an id to its index in items. It is filled before the items are appended, so each index
     * matches where the item lands.
     */
    public final HashMap<Long, Integer> positionById = new HashMap();
  // set bits of the mask mark arguments that take their default value
  public SelectableMediaAdapter(SelectionView view,ArrayList<Long> selectedIds,int maxSelection,int mask){
      super();
      // Bit 2 swaps the passed list for an empty one and bit 4 sets the cap to 30; mask 6 applies
      // both.
      selectedIds = (mask & 2) != 0 ? new ArrayList<>() : selectedIds;
      maxSelection = (mask & 4) != 0 ? 30 : maxSelection;
      this.view = view;
      this.selectedIds = selectedIds;
      this.maxSelection = maxSelection;
      // The view shows the starting count at once, which is nonzero when a preselected list is
      // passed.
      view.updateSelectionCount(selectedIds.size());

  }
    @Override // app.media.adapter.BaseMediaAdapter
    public void addItems(List<MediaItem> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Positions continue from the current size: with 10 items held, the first new item
            // maps to 10.
            positionById.put(list.get(i).id, items.size() + i);
        }
        super.addItems(list);
    }
    @Override
    public int b() {
        return super.b() + 0;
    }
    @Override // app.media.listener.SelectionListener
    public void onItemToggled(MediaItem mediaItem) {
        // A selected id is removed even when the selection is full; only new selections are
        // checked against maxSelection.
        if (selectedIds.contains(mediaItem.id)) {
            List<Integer> positions = getPositions(mediaItem.id);
            selectedIds.remove(Long.valueOf(mediaItem.id));
            for (Integer position : positions) {
                W(position.intValue() + 0);
            }
            // refresh every item that is still selected
            Collection<Long> remaining = selectedIds;
            int size = remaining.size();
            long[] idArray = new long[size];
            int i = 0;
            for (Long id : remaining) {
                idArray[i] = id.longValue();
                i++;
            }
            // The remaining selected ids are copied into a long array to fit the varargs lookup,
            // so their positions are passed to W as well.
            for (Integer position : getPositions(Arrays.copyOf(idArray, size))) {
                W(position.intValue() + 0);
            }
        } else if (selectedIds.size() >= maxSelection) {
            view.onSelectionLimitReached();
            return;
        } else {
            selectedIds.add(Long.valueOf(mediaItem.id));
            for (Integer position : getPositions(mediaItem.id)) {
                W(position.intValue() + 0);
            }
        }
        view.updateSelectionCount(selectedIds.size());
    }
    /**
     * Looks up each id in positionById and passes the found values through c_2.c. Only the
     * non-negative positions are kept.
     */
    public final List<Integer> getPositions(long... ids) {
        ArrayList<Integer> found = new ArrayList<>(ids.length);
        for (long id : ids) {
            found.add(positionById.get(id));
        }
        Iterable<Integer> iterable = c_2.c(found);
        ArrayList<Integer> positions = new ArrayList<>();
        for (Integer position : iterable) {
            if (position.intValue() >= 0) {
                positions.add(position);
            }
        }
        return positions;
    }
}
