package app.eldadex;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.article.IntentLauncher;
import app.core.ChannelBus;
import app.enums.PushSetting;
import app.base.activity.BaseActivity;

import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.model.data.EldaDex;
import live.arca.android.view.eldadex.EldaDexView;

/**
 * Click listener that binds notification view with its data and opens target article from push data
 * It both hides view and launches article of notification data (if exists) by clicks
 *
 * @property view An instance of push view
 * @property context Context to create intent
 */
public final class EldaDexClickListener implements View.OnClickListener {

    /**
     * Push data is read from this view on each click, not captured at construction.
     */
    public final EldaDexView view; // Push view
    public final Context context; // Context to create intent

    /**
     * Creates click listener
     *
     * param view An instance of push view
     * param context Context to create intent
     */
    public EldaDexClickListener(EldaDexView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Invokes on click at the view, hides EldaDex view and opens associated article or url
     *
     * @param v View that was clicked
     */
    @Override
    public void onClick(View v) {
        // Without push data the click does nothing, not even hiding the view.
        EldaDex pushData = view.pushData;

        if (pushData != null) {
            // Hides the view and posts HIDE_IN_APP_PUSH before any navigation, so the bar is gone
            // even when nothing opens.
            view.hide();
            ChannelBus.post(PushSetting.HIDE_IN_APP_PUSH);

            BaseActivity activity = null;
            // Navigation needs a BaseActivity; any other context only hides the push.
            if (context instanceof BaseActivity)
                activity = (BaseActivity) context;
            if (activity != null) {
                // Skipped when the article is already open, so the same article is not stacked
                // twice.
                if ((pushData.getArticleId() != null) &&
                    !activity.isArticleOpen(pushData.getArticleId())) {
                    IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, ArticleActivity.class), null);
                    launcher.putExtra("slug", pushData.getSlug());
                    launcher.putExtra("articleId", pushData.getArticleId());
                    launcher.start();
                }
                // Checked on its own, not as an else, so a push with both an article and a URL
                // opens both screens.
                if (pushData.getUrl() != null) {
                    IntentLauncher launcher = new IntentLauncher(activity, new Intent(activity, WebViewActivity.class), null);
                    launcher.putExtra("url", pushData.getUrl());
                    launcher.start();
                }
            }
        }
    }
}
