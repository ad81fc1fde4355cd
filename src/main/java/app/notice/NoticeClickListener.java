/*
 * On click, opens the href of the notice held by a NoticeView in WebViewActivity. The href goes in
 * the "url" extra and the transition is set to TransitionAnim.NONE.
 */
package app.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.article.IntentLauncher;
import app.enums.TransitionAnim;

import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.model.api.Notice;
import live.arca.android.view.notice.NoticeView;

public final class NoticeClickListener implements View.OnClickListener {
    public final NoticeView noticeView;
    public final Context context;

    @Override
    public final void onClick(View view) {
        String href;

        Notice notice = noticeView.notice;
        // A click does nothing when the view has no notice, the notice has no href, or the stored
        // Context is not an Activity, because the launch is built from an Activity.
        if (notice != null && (href = notice.getHref()) != null) {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, WebViewActivity.class), null);
                launcher.putExtra("url", href);
                launcher.setTransition(TransitionAnim.NONE);
                launcher.start();
            }
        }
    }

    public NoticeClickListener(NoticeView nv, Context c) {
        noticeView = nv;
        context = c;
    }
}
