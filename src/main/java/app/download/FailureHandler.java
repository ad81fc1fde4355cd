/*
 * Error action for one download: it stores the FAILED value from changeState in failedItems under
 * the item's uuid and clears currentItem.
 */
package app.download;

import app.enums.DownloadState;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.model.data.DownloadItem;
import live.arca.android.model.exception.RetrofitException;

public final class FailureHandler extends h implements l {
   public final DownloadItem item;
   public final DownloadManager manager;

   @Override
   public Object a(Object o) {
      RetrofitException it = (RetrofitException)o;
      g.e(it, "it");
      // A second failure for the same uuid replaces the earlier entry, so each uuid appears at
      // most once among the failures.
      this.manager.failedItems.put(this.item.getUuid(), this.item.changeState(DownloadState.FAILED));
      // The finish action that runs next starts the following item and publishes the queue.
      this.manager.currentItem = null;
      return k.a;
   }

   public FailureHandler(DownloadItem item, DownloadManager manager) {
      super(1);
      this.item = item;
      this.manager = manager;
   }
}
