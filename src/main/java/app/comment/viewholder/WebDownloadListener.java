/*
 * Routes WebView downloads to the presenter by guessing a MIME type from the URL's file extension:
 * images go to onImageClicked, everything else to onFileLinkClicked, marked as video when the type
 * is video.
 */
package app.comment.viewholder;

import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;

import org.apache.commons.io.FilenameUtils;

public final class WebDownloadListener implements DownloadListener {
    public final WebPostViewHolder holder;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        String mimeType = null;
        try {
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            // The type comes from the URL only, after lowercasing: .../a.PNG gives image/png and
            // .../clip.mp4 gives video/mp4, while a URL ending in a.jpg?x=1 yields the extension
            // jpg?x=1, which maps to no type.
            String extension = FilenameUtils.getExtension(url);
            mimeType = singleton.getMimeTypeFromExtension(extension.toLowerCase());
        } catch (Exception e) {
            // the MIME type stays unknown
        }
        if (mimeType != null && mimeType.startsWith("image")) {
            holder.presenter.onImageClicked(url);
            return;
        }
        String type = mimeType != null && mimeType.startsWith("video") ? "video" : null;
        holder.presenter.onFileLinkClicked(url, type);
    }

    public WebDownloadListener(WebPostViewHolder holder, View view) {
        this.holder = holder;
    }
}
