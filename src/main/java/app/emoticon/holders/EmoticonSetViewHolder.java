package app.emoticon.holders;

import android.view.View;
import android.widget.ImageView;

import app.ui.id.ViewIds;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.emoticon.listeners.EmoticonSetClickListener;

import live.arca.android.model.api.EmoticonSet;

/**
 * Holder of emoticon set item
 *
 * @property listener An instance of click listener
 */
public final class EmoticonSetViewHolder extends DisposableViewHolder {

  public final EmoticonSetClickListener listener; // Set click listener

  public EmoticonSet set; // Set object of the item
  /**
   * Unlike the emoticon holder this is not nullable, so 0 also stands for unbound.
   */
  public int position; // Index of view associated with the item

  /**
   * Invokes when view is recycled by adapter
   */
  @Override
  public void onRecycled() {
    // A null set makes later clicks no-ops until the holder is bound again.
    set = null;
    position = 0;
  }

  /**
   * Creates emoticon set item holder
   *
   * @param listener Click listener
   */
  public EmoticonSetViewHolder(final View itemView,
      final EmoticonSetClickListener listener, l0.o.c.f marker) {
    super(itemView);

    this.listener = listener;

    ImageView imageEmoticonSet = (ImageView) itemView.findViewById(ViewIds.imageEmoticonSet);
    imageEmoticonSet.setOnClickListener(new EmoticonSetItemClickListener(this));
  }

}
