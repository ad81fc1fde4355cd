/*
 * View holder for one album item that forwards a tap anywhere on the item view to its
 * SelectionListener.
 */
package app.ui.album;

import android.view.View;

import app.ui.disposable.adapter.DisposableViewHolder;
import app.media.listener.SelectionListener;
import app.media.model.MediaItem;

public final class AlbumItemViewHolder
  extends DisposableViewHolder {
  public final SelectionListener listener;

  /**
   * Not set in this class; while it is null, taps on the item are ignored.
   */
  public MediaItem selectedItem;

  public AlbumItemViewHolder(View itemView, SelectionListener listener) {
    super(itemView);

    this.listener = listener;
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View itemView) {
        // A null listener also makes the tap do nothing.
        if(selectedItem != null && listener != null) {
          listener.onItemToggled(selectedItem);
          return;
        }
      }
    });
  }
}
