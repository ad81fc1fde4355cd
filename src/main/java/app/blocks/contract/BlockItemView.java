package app.blocks.contract;

import app.ui.base.action.Action;

import live.arca.android.model.database.UserBlock;

/**
 * Row view for one block; removal goes through removeBlock rather than the list directly.
 */
public interface BlockItemView extends Action {
   /**Removes the block from the block list*/
   void removeBlock(UserBlock block);
}
