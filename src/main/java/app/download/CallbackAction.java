/*
 * Finish actions for one download, chosen by id. Each one clears running state on the manager,
 * calls startNextDownload and then publishes the queue.
 */
package app.download;

import app.enums.DownloadState;

import l0.k;
import l0.o.c.h;

import live.arca.android.model.data.DownloadItem;

public final class CallbackAction extends h implements l0.o.b.a {
   public final int id;
   public final Object target;

   @Override
   public final Object invoke() {
      switch(this.id) {
      // Id 0 is passed to M0 along with the download. It clears currentCall before
      // startNextDownload, which checks currentCall through w0.
      case 0:
         ((DownloadManager)this.target).currentCall = null;
         // After a failure the current item is cleared, so the queue goes on; otherwise this does nothing new.
         ((DownloadManager)this.target).startNextDownload();
         ((DownloadManager)this.target).publishQueue();
         return k.a;
      // Id 1 is the completion action. It adds the COMPLETE value from changeState to
      // completedItems, skipping null, then frees the current slot.
      case 1:
         DownloadItem item = ((DownloadManager)this.target).currentItem;
         if (item != null) {
            DownloadItem completed = item.changeState(DownloadState.COMPLETE);
            if (completed != null) {
               ((DownloadManager)this.target).completedItems.add(completed);
            }
         }

         DownloadManager manager = (DownloadManager)this.target;
         manager.currentItem = null;
         manager.startNextDownload();
         ((DownloadManager)this.target).publishQueue();
         return k.a;
      default:
         // Any other id throws a NullPointerException.
         throw null;
      }
   }

   public CallbackAction(int id, Object target) {
      super(0);
      this.id = id;
      this.target = target;
   }
}
