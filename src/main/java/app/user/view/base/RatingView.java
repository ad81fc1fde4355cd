/*
 * Callbacks for sharing, loading more, bookmarks and votes. Up and down votes carry a
 * RatingEntity, and showRatingResult displays one.
 */
package app.user.view.base;

import live.arca.android.model.entity.RatingEntity;

public interface RatingView {
    void onShareClicked();

    void onLoadMoreClicked();

    void onUpVoteClicked(RatingEntity rating);

    void showRatingResult(RatingEntity rating);

    void setRatingEnabled(boolean enabled);

    void onDownVoteClicked(RatingEntity rating);

    void onBookmarkClicked(boolean bookmarked);
}
