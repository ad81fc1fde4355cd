/*
 * Keeps the post WebView from navigating on its own by sending links to the presenter, reports a
 * lost renderer, and requests a fresh layout once a page loads.
 */
package app.comment.viewholder;

import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.id.ViewIds;

import live.arca.android.view.webview.RigidWebView;

public final class PostWebViewClient extends WebViewClient {
    public final WebPostViewHolder holder;
    public final View itemView;

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true tells Android the app has handled the lost renderer, so the app process
        // is not killed; the presenter decides what follows.
        holder.presenter.onRendererGone();
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for every URL means the WebView never leaves the post; null and
        // about:blank are dropped, anything else goes to openUrl.
        if (url != null && !url.equals("about:blank")) {
            holder.presenter.openUrl(url);
        }
        return true;
    }

    public PostWebViewClient(WebPostViewHolder holder, View itemView) {
        super();
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // After super, the post WebView is found again through itemView and asked to relayout so
        // its size can follow the loaded content.
        super.onPageFinished(view, url);
        ((RigidWebView) itemView.findViewById(ViewIds.webViewPost)).requestLayout();
    }
}
