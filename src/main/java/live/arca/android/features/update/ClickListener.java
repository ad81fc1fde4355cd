/*
 * Handles taps on the update button. For the store flavors it opens the app's store listing and
 * closes the activity. Otherwise, with an APK URL it asks for storage write permission and passes
 * DownloadTask as the action to run. Without a URL it opens the community site in an external
 * browser.
 */
package live.arca.android.features.update;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.enums.TransitionAnim;
import app.article.ExternalLinkOpener;

import l0.o.c.g;

/**
 * Opens the store page, downloads the APK or opens the site, depending on the build flavor.
 */
public final class ClickListener implements View.OnClickListener {
    public final UpdateActivity activity;
    public final String url;

    @Override
    public final void onClick(View it) {
        // "adhoc" is the build flavor compiled into this build
        if (g.a("adhoc", "playstore") || g.a("adhoc", "wikibbs")) {
            Activity host = this.activity;
            boolean store = false;

            // The market scheme is tried first, and store becomes true only if startActivity did
            // not throw.
            try {
                host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.getPackageName())));
                store = true;
            } catch (ActivityNotFoundException e) {
            }

            // If no app handles market links, this falls back to the web listing, and a second
            // failure is ignored.
            if (!store) {
                try {
                    host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + host.getPackageName())));
                } catch (ActivityNotFoundException e) {
                }
            }

            host.finish();
            this.activity.finishWithTransition(TransitionAnim.NONE);
        } else if (this.url != null) {
            this.activity.requestPermissionThen(Manifest.permission.WRITE_EXTERNAL_STORAGE, new DownloadTask(this), NoOpAction.INSTANCE);
        } else {
            UpdateActivity current = this.activity;
            Uri uri = Uri.parse("https://community.example");
            ExternalLinkOpener.openInExternalBrowser(current, uri);
        }
    }

    /**
     * url may be null, and a null url sends taps to the browser branch.
     */
    public ClickListener(UpdateActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
