/*
 * Runs the APK download for ClickListener's URL, reading both the activity and the URL from that
 * listener at call time. It stores the resulting job in UpdateActivity.downloadJob, where onPause
 * later reads it.
 */
package live.arca.android.features.update;

import android.widget.Button;

import app.ui.id.ViewIds;
import app.update.ResponseBodySaver;
import app.update.UpdateErrorHandler;
import app.update.UpdateUriHandler;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import i0.f.a.e.c0.g;

import j0.a.d;

import l0.k;
import l0.o.b.a;
import l0.o.c.h;

import live.arca.android.global.App;

public final class DownloadTask extends h implements a<k> {
    public final ClickListener parent;

    @Override
    public k invoke() {
        UpdateActivity activity = this.parent.activity;
        String url = this.parent.url;
        // A new download is set up only when g.w0 returns false for the stored job.
        if (!g.w0(activity.downloadJob)) {
            Button buttonUpdate = (Button) activity.findViewCached(ViewIds.buttonUpdate);
            g.n1(buttonUpdate, Boolean.FALSE, 0, 2);
            CircularProgressView progressUpdate = (CircularProgressView) activity.findViewCached(ViewIds.progressUpdate);
            g.n1(progressUpdate, Boolean.TRUE, 0, 2);
            CircularProgressView progressUpdate2 = (CircularProgressView) activity.findViewCached(ViewIds.progressUpdate);
            // Resets the indicator to zero before the request starts.
            progressUpdate2.setProgress(0.0f);
            d request = App.createDownloadService(activity).download(url).i(new ResponseBodySaver<>(activity, url));
            // The job is kept on the activity so that a later invocation and onPause can reach it.
            activity.downloadJob = g.P0(request, new UpdateErrorHandler(activity)).a(new UpdateUriHandler(activity));
        }
        return k.a;
    }

    public DownloadTask(ClickListener clickListener) {
        super(0);
        this.parent = clickListener;
    }
}
