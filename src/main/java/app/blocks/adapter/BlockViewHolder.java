/*
 * Holds one block row and wires the row's delete button to a BlockDeleteClickListener bound to
 * this holder. The block field is read when the click happens, so whatever block it holds then is
 * sent to the callback.
 */
package app.blocks.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.id.ViewIds;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.blocks.callback.BlockDeleteCallback;

import l0.o.c.f;

import live.arca.android.model.database.UserBlock;

public final class BlockViewHolder extends DisposableViewHolder {
   public UserBlock block;
   public final BlockDeleteCallback callback;

   public BlockViewHolder(View itemView, BlockDeleteCallback callback, f marker) {
      super(itemView);
      this.callback = callback;
      //set click listener for the delete button
      ((AppCompatImageView) itemView.findViewById(ViewIds.buttonBlockDelete)).setOnClickListener(new BlockDeleteClickListener(this));
   }

   /**
    * Clearing the block makes a click on this recycled row do nothing until a block is set again.
    */
   @Override
   public void onRecycled() {
      //reset the block
      this.block = null;
   }
}
