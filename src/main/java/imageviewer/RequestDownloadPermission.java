/*
 * Callback that turns the activity's image URLs into numbered DownloadItem records, then asks the
 * activity for write-storage permission with a DownloadAllAction for those items and EmptyAction
 * as the other callback. Each record carries the activity's slug and article title, its 1-based
 * number, the total count and the type string "image".
 */
package imageviewer;

import android.Manifest;

import java.util.ArrayList;
import java.util.List;

import l0.k;
import l0.o.b.a;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.features.imageviewer.ImageViewerActivity;
import live.arca.android.model.data.DownloadItem;

public final class RequestDownloadPermission extends h implements a<k> {
    public final ImageViewerActivity activity;
    public final List urls;

    public RequestDownloadPermission(ImageViewerActivity imageViewerActivity, List list) {
        super(0);
        this.activity = imageViewerActivity;
        this.urls = list;
    }

    @Override
    public k invoke() {
        ImageViewerActivity imageViewerActivity = this.activity;
        String slug = imageViewerActivity.slug;
        List<String> list = this.urls;
        String title = imageViewerActivity.articleTitle;
        g.e(list, "urls");
        ArrayList arrayList = new ArrayList(i0.f.a.e.c0.g.J(list, 10));
        int index = 0;
        for (String url : list) {
            int number = index + 1;
            if (index < 0) {
                l0.l.c_2.t();
                throw null;
            }
            // Numbers run from 1 with the list size as total; three URLs yield items 1, 2 and 3,
            // each with total 3.
            arrayList.add(new DownloadItem(slug, title, number, list.size(), url, "image"));
            index = number;
        }
        imageViewerActivity.requestPermissionThen(Manifest.permission.WRITE_EXTERNAL_STORAGE, new DownloadAllAction(imageViewerActivity, arrayList), EmptyAction.INSTANCE);
        return k.a;
    }
}
