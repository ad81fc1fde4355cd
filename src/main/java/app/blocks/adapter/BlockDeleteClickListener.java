/*
 * Forwards a delete-button click to the holder's callback with the holder's current block, and
 * does nothing while that block is null, as it is after recycling.
 */
package app.blocks.adapter;

import android.view.View;

import live.arca.android.model.database.UserBlock;

public final class BlockDeleteClickListener implements View.OnClickListener {
   public final BlockViewHolder holder;

   public BlockDeleteClickListener(BlockViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View v) {
      BlockViewHolder viewHolder = this.holder;
      UserBlock userBlock = viewHolder.block;
      if (userBlock != null) {
         viewHolder.callback.onBlockDelete(userBlock);
      }
   }
}
