/*
 * Turns taps on the post options row into presenter calls, reading the PostOptionsViewHolder's
 * rating and bookmarked fields at click time. The vote kinds send the RatingEntity and are skipped
 * while the rating is null.
 */
package unnamed;

import android.view.View;

import app.comment.viewholder.PostOptionsViewHolder;

import live.arca.android.model.entity.RatingEntity;

/**
 * Post options listener on the PostOptionsViewHolder in target: 0 up vote, 1 down vote, 2 bookmark,
 * 3 share.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RatingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PostOptionsViewHolder holder = (PostOptionsViewHolder) target;
                RatingEntity entity = holder.rating;
                // Without a bound rating there is nothing to vote on, so the tap does nothing.
                if (entity != null) {
                    holder.presenter.onUpVoteClicked(entity);
                    return;
                }
                return;
            }
            case 1: {
                PostOptionsViewHolder holder = (PostOptionsViewHolder) target;
                RatingEntity entity = holder.rating;
                if (entity != null) {
                    holder.presenter.onDownVoteClicked(entity);
                    return;
                }
                return;
            }
            case 2: {
                // The current state is passed unchanged; while it is null, the tap is ignored.
                Boolean bookmarked = ((PostOptionsViewHolder) target).bookmarked;
                if (bookmarked != null) {
                    ((PostOptionsViewHolder) target).presenter.onBookmarkClicked(bookmarked.booleanValue());
                    return;
                }
                return;
            }
            case 3:
                ((PostOptionsViewHolder) target).presenter.onShareClicked();
                return;
            default:
                // Any kind beyond 3 throws null, giving a NullPointerException.
                throw null;
        }
    }
}
