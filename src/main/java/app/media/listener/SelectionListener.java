/*
 * Callback through which a media item's selection is toggled; the selectable adapter implements
 * it.
 */
package app.media.listener;

import app.media.model.MediaItem;

public interface SelectionListener {
    void onItemToggled(MediaItem mediaItem);
}
