package app.blocks.contract;

import java.util.List;

import live.arca.android.model.database.UserBlock;

/**Interface for the block list behavior*/
public interface BlockList {
   /**Returns count of displayed blocks*/
   int getItemCount();
   /**Set list of blocks for displaying*/
   void setBlocks(List<UserBlock> blocks);
   /**Remove single block from list*/
   void removeBlock(UserBlock block);
}
