package app.user.view.base;

/**
 * Calls from the article's content: an image or a file link tapped, a link, copied text, the
 * renderer gone.
 */
public interface MessageView {
    void onImageClicked(String url);

    void copyText(String message);

    void onFileLinkClicked(String url, String type);

    void onRendererGone();

    void openUrl(String url);
}
