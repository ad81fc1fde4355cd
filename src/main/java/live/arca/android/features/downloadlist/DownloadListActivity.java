/*
 * A screen that shows the DownloadManager singleton's queue and lets the user clear it, delete an
 * item or retry an item. During setup it registers itself as the manager's listener and then calls
 * publishQueue; queue lists that arrive in onQueueChanged are handed to the adapter. The delete
 * and retry callbacks change the manager's pending list, failed map and current item directly,
 * then republish. Each entry point creates the manager first if none exists yet.
 */
package live.arca.android.features.downloadlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.id.ViewIds;
import app.download.DownloadManager;
import app.download.UuidPredicate;
import app.enums.ButtonStyle;
import app.enums.DownloadState;
import app.base.activity.BaseActivity;
import app.download.list.DownloadActionListener;
import app.download.list.DownloadAdapter;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.article.TimestampFormat;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import live.arca.android.R;
import live.arca.android.model.data.DownloadItem;
import live.arca.android.view.navigation.GlobalNavigation;

public final class DownloadListActivity extends BaseActivity implements DownloadManager.QueueListener, DownloadActionListener {

    /**
     * Maps a view id to its looked-up view. It is created on first use in _$_findCachedViewById.
     */
    public HashMap viewCache8;

    /**
     * The adapter is built with this activity, which also implements DownloadActionListener.
     */
    public final DownloadAdapter adapter = new DownloadAdapter(this);

    @Override
    public boolean shouldSubscribeEvents() {
        setContentLayout(R.layout.activity_download_list);
        GlobalNavigation navigation = this.initNavigation();
        navigation.showBackButton();
        navigation.setTitle(ContextResourcesKt.getStringByName(this, "download_list.title"));
        ((AppCompatTextView) this._$_findCachedViewById(ViewIds.buttonDownloadListCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Clearing needs confirmation: only OK runs ClearDownloadsAction.INSTANCE, and
                // Cancel has no action attached.
                ActionDialog dialog = ActionDialog.create(DownloadListActivity.this);
                dialog.title = ContextResourcesKt.getStringByName(DownloadListActivity.this, "download_list.clear.alert");
                dialog.addDialogButtonWithAction(ButtonStyle.OK, ClearDownloadsAction.INSTANCE);
                dialog.addDialogButton(ButtonStyle.CANCEL);
                dialog.show();
            }
        });
        RecyclerView recycler = (RecyclerView) this._$_findCachedViewById(ViewIds.recyclerDownloadList);
        recycler.setAdapter(this.adapter);
        if (DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager();
        }
        DownloadManager manager = DownloadManager.instance;
        // The listener is set before publishQueue so that this first publish can already reach
        // onQueueChanged and fill the list.
        manager.listener = this;
        manager.publishQueue();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager();
        }
        DownloadManager manager = DownloadManager.instance;
        // The listener is cleared only while it is still this activity, so a newer screen that has
        // since registered stays registered.
        if (Intrinsics.areEqual(manager.listener, this)) {
            manager.listener = null;
        }
    }

    @Override
    public void onQueueChanged(List<DownloadItem> items) {
        this.adapter.items.d(items);
    }

    @Override
    public void onDelete(DownloadItem item) {
        if (DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager();
        }
        DownloadManager manager = DownloadManager.instance;
        String uuid = item.getUuid();
        i0.f.a.e.c0.g.Z0(manager.pendingItems, new UuidPredicate(uuid));
        // failedItems is keyed by uuid. Removing the uuid here as well as from the pending list
        // takes the item out of whichever place holds it.
        manager.failedItems.remove(uuid);
        DownloadItem current = manager.currentItem;
        // The deleted item is the one being downloaded: cancel it and move on
        if (Intrinsics.areEqual(current != null ? current.getUuid() : null, uuid)) {
            manager.currentItem = null;
            i0.f.a.e.c0.g.R(manager.currentCall);
            // The next download starts only when the deleted item was the current one; otherwise
            // the running item is left alone.
            manager.startNextDownload();
        }
        // The queue is republished even if the uuid matched nothing.
        manager.publishQueue();
    }

    @Override
    public void onRetry(DownloadItem item) {
        if (DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager();
        }
        DownloadManager manager = DownloadManager.instance;
        String uuid = item.getUuid();
        // remove returns null when the uuid is not among the failed items, and then nothing
        // changes and nothing is published.
        DownloadItem failed = manager.failedItems.remove(uuid);
        if (failed != null) {
            // The retried item goes back in as a new copy in the WAITING state with a fresh
            // timestamp, added to the end of the pending list.
            manager.pendingItems.add(failed.changeState(DownloadState.WAITING, TimestampFormat.instance.now()));
            manager.startNextDownload();
            manager.publishQueue();
        }
    }

    /**
     * The lookup result is cached per id. A null result is treated as not cached, so a missing
     * view is looked up again on every call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache8 == null) {
            this.viewCache8 = new HashMap<>();
        }

        View view = (View) this.viewCache8.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache8.put(id, view);
        }

        return view;
    }
}
