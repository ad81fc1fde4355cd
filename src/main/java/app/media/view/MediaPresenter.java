/*
 * Contract for loading media: the bucket list, one bucket's first page, and further pages.
 */
package app.media.view;

import app.ui.base.action.Action;

public interface MediaPresenter extends Action {
    void loadAll();

    void loadBucket(String bucketId);

    void loadMore();
}
