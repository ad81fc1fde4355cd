/*
 * Media view that also receives the selected count and a notice when the selection cap is reached.
 */
package app.media.view;

public interface SelectionView extends MediaView {
    void onSelectionLimitReached();

    void updateSelectionCount(int count);
}
