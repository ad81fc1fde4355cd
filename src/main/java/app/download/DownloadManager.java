/*
 * Runs downloads one at a time from a FIFO queue and tracks the running item, the failed items by
 * uuid and the completed items. enqueue and every CallbackAction call startNextDownload, which
 * starts the head item and attaches ResponseSaver, CallbackAction and FailureHandler. Those
 * actions clear the running state and start the next item, which moves the queue forward.
 * publishQueue sends the state to the listener after each change.
 */
package app.download;

import app.enums.DownloadState;
import app.net.progress.ProgressListener;
import app.rx.IgnoreArgFunction2;
import app.rx.SubscriptionBuilder;

import j0.a.d;
import j0.a.t.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import l0.e;
import l0.o.c.g;

import live.arca.android.global.App;
import live.arca.android.model.data.DownloadItem;

public final class DownloadManager implements ProgressListener {
   public static DownloadManager instance;
   public QueueListener listener;
   public DownloadItem currentItem;
   public c_2 currentCall;
   public final j0.a.y.b<e<String, Integer>> progressSubject;
   public final LinkedList<DownloadItem> pendingItems;
   public final HashMap<String, DownloadItem> failedItems;
   public final ArrayList<DownloadItem> completedItems;

   public DownloadManager() {
      j0.a.y.b<e<String, Integer>> subject = new j0.a.y.b<>();
      g.d(subject, "PublishProcessor.create<Pair<String, Int>>()");
      this.progressSubject = subject;
      this.pendingItems = new LinkedList<>();
      this.failedItems = new HashMap<>();
      this.completedItems = new ArrayList<>();
   }

   public final void startNextDownload() {
      // A new download starts only when no item is current, the w0 check on currentCall is false
      // and something is pending.
      if (this.currentItem == null && !i0.f.a.e.c0.g.w0(this.currentCall) && !this.pendingItems.isEmpty()) {
         DownloadItem item = this.pendingItems.remove();
         DownloadItem nextItem;
         // If changeState returns null, the removed item is dropped, currentItem stays null, and
         // nothing starts until the next call.
         if (item != null && (nextItem = item.changeState(DownloadState.DOWNLOADING)) != null) {
            d download = App.getDownloadApi(this).download(nextItem.getUrl()).i(new ResponseSaver<>(nextItem));
            g.d(download, "App.getDownloadApi(this)\u2026xt, item, responseBody) }");
            SubscriptionBuilder builder = i0.f.a.e.c0.g.M0(download, new CallbackAction(0, this));
            CallbackAction onComplete = new CallbackAction(1, this);
            g.e(onComplete, "onCompleteFunction");
            builder.onCompleteFunction = onComplete;
            builder.onError(new FailureHandler(nextItem, this));
            this.currentCall = builder.subscribe(IgnoreArgFunction2.INSTANCE);
         } else {
            nextItem = null;
         }

         // currentItem holds the value changeState returned, which onProgress and the completion
         // action read.
         this.currentItem = nextItem;
      }
   }

   @Override
   public void onProgress(int progress) {
      DownloadItem item = this.currentItem;
      if (item != null) {
         String uuid = item.getUuid();
         if (uuid != null) {
            // Progress goes out as (uuid, progress). It is skipped when nothing is running or the
            // item has no uuid.
            this.progressSubject.d(new e<>(uuid, progress));
         }
      }

   }

   public final void enqueue(List<DownloadItem> items) {
      g.e(items, "items");
      this.pendingItems.addAll((Collection)items);
      this.startNextDownload();
      this.publishQueue();
   }

   public final void publishQueue() {
      QueueListener it = this.listener;
      if (it != null) {
         // Builds the listener's list from the pending items with currentItem, then the failed
         // map's values (in HashMap order, which is unspecified), then completedItems passed
         // through s. Without a listener, nothing is built.
         List queued = l0.l.c_2.q(this.pendingItems, this.currentItem);
         Collection<DownloadItem> failed = this.failedItems.values();
         g.d(failed, "failedItems.values");
         it.onQueueChanged(l0.l.c_2.c(l0.l.c_2.p(l0.l.c_2.p(queued, failed), l0.l.c_2.s(this.completedItems, 100))));
      }

   }

   public interface QueueListener {
      void onQueueChanged(List<DownloadItem> items);
   }
}
