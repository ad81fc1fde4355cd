package app.user.view.base;

import live.arca.android.model.entity.RatingEntity;

/**
 * Loading, binding and result calls for a rating.
 */
public interface RatingView {
    void showRatingLoading();

    void hideRating();

    void bindRating(RatingEntity rating);

    void showRatingResult(RatingEntity rating);

    void setRatingEnabled(boolean enabled);

    void rate(RatingEntity rating);

    void setBookmarked(boolean bookmarked);
}
