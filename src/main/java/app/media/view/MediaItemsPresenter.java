/*
 * Media presenter that also exposes the media items it currently holds.
 */
package app.media.view;

import app.media.model.MediaItem;

import java.util.List;

public interface MediaItemsPresenter extends MediaPresenter {
    List<MediaItem> getMediaItems();
}
