/*
 * Deletes a user block for the blocks screen. removeBlock shows loading and gets the shared
 * UserBlockDatabase and its DAO, creating each on first use. It then chains a delete call with a
 * completion action that removes the block from adapterModel and refreshes the view's loading
 * state. The view and the adapter list come in through the constructor and are shared with that
 * completion action.
 */
package app.block.list;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.base.activity.BaseDisposableHost;
import app.blocks.contract.BlockItemView;
import app.blocks.contract.BlockList;
import app.blocks.contract.BlockLoadingView;
import app.dao.UserBlockDao;
import app.dao.UserBlockDaoImpl;
import app.dao.UserBlockDeleteCall;

import h0.t.i;

import l0.k;
import l0.o.c.g;
import l0.o.c.h;
import l0.o.c.m;

import live.arca.android.db.database.UserBlockDatabase;
import live.arca.android.db.database.UserBlockDatabase_Impl;
import live.arca.android.model.database.UserBlock;

public final class BlockRemovePresenter 
    extends BaseDisposableHost implements BlockItemView {
  public final BlockList adapterModel; // collection of blocks
  public final BlockLoadingView view;  // view with list of blocks

  @Override public void removeBlock(UserBlock userBlock) {
    view.showLoading();

    Context baseContext = view.getBaseContext();
    // Build the shared block database on first use
    if (UserBlockDatabase.instance == null) {
      // The database is built on the file user_blocks.db and kept in the static instance for later
      // calls.
      synchronized (m.a(UserBlockDatabase.class)) {
        i.a builder = MediaSessionCompat.v(baseContext, UserBlockDatabase.class, "user_blocks.db");
        builder.c();
        UserBlockDatabase.instance = (UserBlockDatabase) builder.b();
      }
    }
    UserBlockDatabase userBlockDatabase = UserBlockDatabase.instance;

    g.c(userBlockDatabase);
    // The cast reaches the DAO field that the generated implementation caches.
    UserBlockDatabase_Impl databaseImpl = (UserBlockDatabase_Impl) userBlockDatabase;
    UserBlockDao userBlockDao;
    // The field is checked again inside the lock, so concurrent callers end up sharing one DAO per
    // database.
    if (databaseImpl.userBlockDao != null) {
      userBlockDao = databaseImpl.userBlockDao;
    } else {
      synchronized (databaseImpl) {
        if (databaseImpl.userBlockDao == null) {
          databaseImpl.userBlockDao = new UserBlockDaoImpl(databaseImpl);
        }
        userBlockDao = databaseImpl.userBlockDao;
      }
    }
    // Runs after the delete. It reads the item count only after removeBlock, so an emptied list is
    // reported.
    final class RemoveBlockAction extends h implements l0.o.b.a {
      @Override public Object invoke() {
        adapterModel.removeBlock(userBlock);
        view.setLoading(adapterModel.getItemCount() == 0);
        view.hideLoading();
        return k.a;
      }

      RemoveBlockAction() {
        super(0);
      }
    }

    // Delete the block, then update the list once it is done
    i0.f.a.e.c0.g.h(i0.f.a.e.c0.g.N0(
        j0.a.b.a(new UserBlockDeleteCall((UserBlockDaoImpl) userBlockDao, userBlock)),
        new RemoveBlockAction()), this);
  }

  public BlockRemovePresenter(BlockLoadingView view,
      BlockList adapterModel) {
    super();
    g.e(view, "view");
    g.e(adapterModel, "adapterModel");
    this.view = view;
    this.adapterModel = adapterModel;
  }
}
