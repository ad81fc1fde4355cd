/*
 * Holds a post rendered in a WebView, configuring it once and wiring its touch, JavaScript,
 * download and navigation callbacks back to a MessageView presenter. The paused flag has three
 * values: null before the first resume, FALSE while running and TRUE while paused, and resume and
 * pause each flip it so repeated calls do nothing. LifecycleConsumer drives resume and pause from
 * app state; onRecycled pauses, and both onRecycled and destroyWebView dispatch
 * BIND_APPLICATION_LIFECYCLE.
 */
package app.comment.viewholder;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.article.ContextResourcesKt;
import app.core.ActionType;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;
import app.user.view.base.MessageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import live.arca.android.R;
import live.arca.android.view.webview.RigidWebView;

public final class WebPostViewHolder extends DisposableViewHolder {
    public String contentKey;
    public Boolean paused;
    public final MessageView presenter;

    public WebPostViewHolder(View itemView, MessageView presenter, DefaultConstructorMarker stub) {
        super(itemView);
        this.presenter = presenter;
        WebView webView = (RigidWebView) itemView.findViewById(ViewIds.webViewPost);
        WebSettings settings = webView.getSettings();
        // JavaScript must stay on for the webViewTunnel bridge below; database, app cache and DOM
        // storage let page scripts keep data.
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setBuiltInZoomControls(false);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(false);
        settings.setBlockNetworkImage(false);
        // File access is off, and with mixed content never allowed an HTTPS page cannot load HTTP
        // resources.
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Cached copies are used whenever present, even if stale, and the network only when
        // nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebView postWebView = (RigidWebView) itemView.findViewById(ViewIds.webViewPost);
        postWebView.setHorizontalScrollBarEnabled(false);
        postWebView.setVerticalScrollBarEnabled(false);
        Context context = itemView.getContext();
        // The WebView's own background is white behind and around the page content.
        postWebView.setBackgroundColor(ContextResourcesKt.colorCompat(context, R.color.white));
        postWebView.setOnTouchListener(new WebViewTouchListener(this, itemView));
        // Page scripts reach GifJsBridge under the name webViewTunnel; renaming it breaks those
        // calls.
        postWebView.addJavascriptInterface(new GifJsBridge(this, itemView), "webViewTunnel");
        postWebView.setDownloadListener(new WebDownloadListener(this, itemView));
        // This client swallows every navigation, so links reach the presenter instead of loading
        // in place.
        postWebView.setWebViewClient(new PostWebViewClient(this, itemView));
    }

    @Override
    public void onRecycled() {
        // Pausing first stops the WebView and its timers before the holder shows another post.
        pause();
        dispatchActions(ActionType.BIND_APPLICATION_LIFECYCLE);
    }

    public final void destroyWebView() {
        WebView webView = (RigidWebView) itemView.findViewById(ViewIds.webViewPost);
        // The null check covers an item view that has no webViewPost.
        if (webView != null) {
            webView.destroy();
        }
        dispatchActions(ActionType.BIND_APPLICATION_LIFECYCLE);
    }

    public final void resume() {
        // Runs from null or TRUE, so the first call after construction always starts the view,
        // while a second call while running does nothing.
        if (!Boolean.FALSE.equals(paused)) {
            paused = Boolean.FALSE;
            ((RigidWebView) itemView.findViewById(ViewIds.webViewPost)).onResume();
            ((RigidWebView) itemView.findViewById(ViewIds.webViewPost)).resumeTimers();
            ((RigidWebView) itemView.findViewById(ViewIds.webViewPost)).resumeAll();
        }
    }

    // Only a running web view gets paused
    public final void pause() {
        // A new holder starts at null, so pause before the first resume does nothing; onRecycled
        // on a never-resumed holder leaves the view untouched. WebView.pauseTimers and
        // resumeTimers act on every WebView in the process, not only this one.
        if (Boolean.FALSE.equals(paused)) {
            paused = Boolean.TRUE;
            ((RigidWebView) itemView.findViewById(ViewIds.webViewPost)).onPause();
            ((RigidWebView) itemView.findViewById(ViewIds.webViewPost)).pauseTimers();
            ((RigidWebView) itemView.findViewById(ViewIds.webViewPost)).pauseAll();
        }
    }
}
