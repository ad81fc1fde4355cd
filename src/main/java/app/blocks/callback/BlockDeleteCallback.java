package app.blocks.callback;

import live.arca.android.model.database.UserBlock;

/**Callback for the block item view (sends the block that should be deleted)*/
public interface BlockDeleteCallback {
   /**
    * Receives the block whose delete button was pressed; never called with null.
    */
   void onBlockDelete(UserBlock block);
}
