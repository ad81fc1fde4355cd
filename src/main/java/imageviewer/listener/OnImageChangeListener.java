/*
 * Callback for the pager's current image: its URL, 1-based position and total image count.
 */
package imageviewer.listener;

public interface OnImageChangeListener {
    void onImageChanged(String url, int position, int count);
}
