/*
 * Screen that offers an app update. It wires the update button to ClickListener with the APK URL
 * from its arguments and shows download progress through onProgress. downloadJob is shared with
 * DownloadTask, which fills it, and with onPause, which hands it to g.R. The static openInstaller
 * and showError take the activity as a parameter and put the button and progress view back into
 * the same state that onPause leaves them in.
 */
package live.arca.android.features.update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import app.ui.id.ViewIds;
import app.base.activity.BaseActivity;
import app.net.progress.ProgressListener;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import i0.f.a.e.c0.g;

import j0.a.t.c_2;

import java.util.HashMap;

import live.arca.android.R;
import live.arca.android.model.exception.RetrofitException;

public final class UpdateActivity extends BaseActivity implements ProgressListener {

    public HashMap viewCache;
    public c_2 downloadJob;

    @Override
    public boolean shouldSubscribeEvents() {
        setContentLayout(R.layout.activity_update);
        // EXTRA_APK_URL may be absent, and ClickListener then opens the community site instead of
        // downloading.
        String url = getStringArg("EXTRA_APK_URL");
        ((Button) this.findViewCached(ViewIds.buttonUpdate)).setOnClickListener(new ClickListener(this, url));
        return true;
    }

    public static final void openInstaller(UpdateActivity activity, Uri path) {
        Button buttonUpdate = (Button) activity.findViewCached(ViewIds.buttonUpdate);
        g.n1(buttonUpdate, Boolean.TRUE, 0, 2);
        CircularProgressView progressUpdate = (CircularProgressView) activity.findViewCached(ViewIds.progressUpdate);
        g.n1(progressUpdate, Boolean.FALSE, 0, 2);

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/vnd.android.package-archive");
            // NEW_TASK lets the installer start as its own task, and the read grant lets it open
            // the URI in path.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            g.o1(activity, e.getMessage(), false, null, 6, null);
        }

    }

    public static final void showError(UpdateActivity activity, Exception error) {
        Button buttonUpdate = (Button) activity.findViewCached(ViewIds.buttonUpdate);
        g.n1(buttonUpdate, Boolean.TRUE, 0, 2);
        CircularProgressView progressUpdate = (CircularProgressView) activity.findViewCached(ViewIds.progressUpdate);
        g.n1(progressUpdate, Boolean.FALSE, 0, 2);
        // error must be a RetrofitException, because it is cast before being passed to g.p1.
        g.p1(activity, (RetrofitException) error, false, null, 6, null);
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A view that is not found is cached as null, so each later lookup for that id calls
        // findViewById again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onProgress(int percent) {
        CircularProgressView progressUpdate = (CircularProgressView) this.findViewCached(ViewIds.progressUpdate);
        // The integer percent is widened to float as is, so 45 becomes 45.0.
        progressUpdate.setProgress((float) percent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The job is handed to g.R before the views are reset to the state that openInstaller and
        // showError also leave.
        g.R(this.downloadJob);
        Button buttonUpdate = (Button) this.findViewCached(ViewIds.buttonUpdate);
        g.n1(buttonUpdate, Boolean.TRUE, 0, 2);
        CircularProgressView progressUpdate = (CircularProgressView) this.findViewCached(ViewIds.progressUpdate);
        g.n1(progressUpdate, Boolean.FALSE, 0, 2);
    }

}
