package app.blocks.adapter;

import android.view.View;

import app.ui.disposable.adapter.DisposableViewHolder;

import l0.o.c.f;

/**
 * Holder for block list rows; it keeps no block and binds nothing itself.
 */
public final class BlockListHolder extends DisposableViewHolder {
   // the marker parameter is not used
   public BlockListHolder(View view, f marker) {
      super(view);
   }
}
