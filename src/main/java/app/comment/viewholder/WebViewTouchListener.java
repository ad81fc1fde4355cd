/*
 * Treats a short tap on an image inside the post WebView as an image click, passing the image's
 * URL to the presenter, while leaving all touch handling to the WebView.
 */
package app.comment.viewholder;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public final class WebViewTouchListener implements View.OnTouchListener {
    public final WebPostViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Time from the gesture's down event to this one: down at 1000 ms and up at 1180 ms gives
        // 180, which counts as a tap under the 250 ms limit.
        long duration = event.getEventTime() - event.getDownTime();
        // A short tap on an image opens that image
        if (event.getAction() == MotionEvent.ACTION_UP && duration < 250) {
            WebView webView = view instanceof WebView ? (WebView) view : null;
            if (webView != null) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    String imageUrl = hitTestResult.getExtra();
                    // The hit test's extra holds the image URL; taps on the bundled placeholder
                    // drawable are ignored.
                    if (imageUrl != null && !imageUrl.equals("file:///android_res/drawable/image_placeholder.png")) {
                        holder.presenter.onImageClicked(imageUrl);
                    }
                }
            }
        }
        // Returning false lets the WebView still process every event, so scrolling and link taps
        // keep working.
        return false;
    }

    public WebViewTouchListener(WebPostViewHolder holder, View view) {
        this.holder = holder;
    }
}
