/*
 * Opens a link in another app and reports failure as text. openInExternalBrowser rewrites a forum
 * sign-on link to its target page and aims an ACTION_VIEW intent at another app; open is its
 * alias. It returns null on success and the exception's message on any failure.
 */
package app.article;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public final class ExternalLinkOpener {
    /** openInExternalBrowser under the name the channel menu calls. */
    public static final String open(Activity activity, Uri uri) {
        return openInExternalBrowser(activity, uri);
    }

    public static final String openInExternalBrowser(Activity activity, Uri uri) {
        try {
            String uriString = uri.toString();
            if (uriString == null) {
                uriString = "";
            } else if (uriString.contains("https://forum.example")) {
                // SSO links carry the target path in their "goto" parameter
                try {
                    Uri uri2 = Uri.parse(uriString);
                    // Only the /sso path is rewritten, with the goto value appended to the forum
                    // host.
                    if ("/sso".equals(uri2.getPath())) {
                        String url = uri2.getQueryParameter("goto");
                        uriString = "https://forum.example" + url;
                    }
                } catch (Exception e) {

                }
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            // The first resolving activity from another package is pinned, so the link does not
            // reopen here. If there is none, the intent stays implicit.
            for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 0)) {
                if (!info.activityInfo.packageName.equals(activity.getPackageName())) {
                    intent.setComponent(null);
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    break;
                }
            }
            activity.startActivity(intent);
            return null;
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
