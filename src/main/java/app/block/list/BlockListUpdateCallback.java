/*
 * Receives a loaded list of UserBlock values and rebuilds the presenter's adapter from it. It then
 * updates the view's loading state from whether the adapter ended up empty, and hides loading.
 */
package app.block.list;

import java.util.List;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.model.database.UserBlock;

public final class BlockListUpdateCallback extends h implements l {
  public final BlockRemovePresenter owner;

  @Override public Object a(Object object) {
    List<UserBlock> userBlocks = (List<UserBlock>) object;
    g.e(userBlocks, "userBlocks");

    // Fill the adapter with the loaded blocks
    owner.adapterModel.setBlocks(userBlocks);

    // This check must follow setBlocks so it counts the new items.
    owner.view.setLoading(owner.adapterModel.getItemCount() == 0);
    owner.view.hideLoading();
    return k.a;
  }

  public BlockListUpdateCallback(BlockRemovePresenter owner) {
    super(1);
    this.owner = owner;
  }
}
