/*
 * Exposes one click callback to the post page's JavaScript, forwarding clicked image URLs to the
 * holder's presenter.
 */
package app.comment.viewholder;

import android.view.View;
import android.webkit.JavascriptInterface;

public final class GifJsBridge {
    public final WebPostViewHolder holder;

    /**
     * Android runs JavaScript-interface calls on a WebView background thread; a null URL from the
     * page is dropped.
     */
    @JavascriptInterface
    public final void onGifClick(String url) {
        if (url != null) {
            holder.presenter.onImageClicked(url);
        }
    }

    public GifJsBridge(WebPostViewHolder holder, View view) {
        this.holder = holder;
    }
}
