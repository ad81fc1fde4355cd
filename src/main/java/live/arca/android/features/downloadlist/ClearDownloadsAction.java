/*
 * A shared zero-argument callback that gets or creates the DownloadManager singleton. It empties
 * the manager's pending list and drops its current item, then republishes the queue.
 */
package live.arca.android.features.downloadlist;

import app.download.DownloadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

/** Empties the download queue and cancels the running transfer. */
public final class ClearDownloadsAction extends Lambda implements Function0<Unit> {

    public static final ClearDownloadsAction INSTANCE = new ClearDownloadsAction();

    @Override
    public Unit invoke() {
        if (DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager();
        }
        DownloadManager manager = DownloadManager.instance;
        manager.pendingItems.clear();
        manager.currentItem = null;
        i0.f.a.e.c0.g.R(manager.currentCall);
        // This runs after both the pending list and the current item are cleared, so the published
        // queue is already empty.
        manager.publishQueue();
        return Unit.INSTANCE;
    }

    public ClearDownloadsAction() {
        // The 0 is the Kotlin Lambda arity, which matches Function0's no-argument invoke.
        super(0);
    }
}
