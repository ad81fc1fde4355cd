/*
 * A no-argument callback that queues a list of downloads and then confirms it with a short toast.
 * RequestDownloadPermission builds it from DownloadItem records and passes it to the activity's
 * requestPermissionThen, with EmptyAction as the other callback. invoke returns the unit value k.a
 * so the class fits the function-type interface.
 */
package imageviewer;

import android.widget.Toast;

import app.download.DownloadManager;
import app.article.ContextResourcesKt;

import java.util.List;

import l0.k;
import l0.o.b.a;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.features.imageviewer.ImageViewerActivity;

public final class DownloadAllAction extends h implements a<k> {
    public final ImageViewerActivity activity;
    /**
     * Raw List handed straight to enqueue; the shown caller fills it with DownloadItem objects,
     * not URL strings.
     */
    public final List urls;

    public DownloadAllAction(ImageViewerActivity imageViewerActivity, List list) {
        super(0);
        this.activity = imageViewerActivity;
        this.urls = list;
    }

    @Override
    public k invoke() {
        // The download manager is created lazily on first use
        if (DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager();
        }
        DownloadManager downloadManager = DownloadManager.instance;
        g.c(downloadManager);
        downloadManager.enqueue(this.urls);
        ImageViewerActivity imageViewerActivity = this.activity;
        // The toast text comes from the named string resource.
        Toast.makeText(imageViewerActivity, ContextResourcesKt.getStringByName(imageViewerActivity, "download_all.toast"), Toast.LENGTH_SHORT).show();
        return k.a;
    }
}
