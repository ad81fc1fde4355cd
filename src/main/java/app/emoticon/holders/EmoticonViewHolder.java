package app.emoticon.holders;

import android.view.View;
import android.widget.ImageView;

import app.ui.id.ViewIds;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.emoticon.listeners.EmoticonClickListener;

import live.arca.android.model.api.Emoticon;

/**
 * Holder of emoticon item
 *
 * @property listener An instance of click listener
 */
public final class EmoticonViewHolder extends DisposableViewHolder {

  public final EmoticonClickListener listener; // Click listener

  /**
   * Nullable so an unbound holder can be told apart from one bound at index 0.
   */
  public Integer position; // Index of view associated with the item
  public Emoticon emoticon; // Emoticon object of the item

  /**
   * Invokes when view is recycled by adapter
   */
  @Override
  public void onRecycled() {
    // Clearing both fields makes later clicks no-ops until the adapter binds new data.
    position = null;
    emoticon = null;
  }

  /**
   * Creates emoticon item holder
   *
   * @param listener Click listener
   */
  public EmoticonViewHolder(View itemView, EmoticonClickListener listener, l0.o.c.f marker) {
    super(itemView);

    this.listener = listener;

    ImageView imageEmoticon =
        (ImageView) itemView.findViewById(ViewIds.imageEmoticonItem);
    // The listener keeps a reference to this holder and reads its fields on each click, so
    // rebinding needs no new listener.
    imageEmoticon.setOnClickListener(new EmoticonItemClickListener(this));
  }

}
