/*
 * Holds the post options row and attaches a RatingClickListener to each of rating up, rating down,
 * bookmark and share, keyed 0 to 3. The presenter is a RatingView; bookmarked and rating are
 * nullable state kept on the holder, and nothing in this class assigns them.
 */
package app.comment.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;
import app.user.view.base.RatingView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import live.arca.android.model.entity.RatingEntity;

import unnamed.RatingClickListener;

public final class PostOptionsViewHolder extends DisposableViewHolder {
    public Boolean bookmarked;
    public RatingEntity rating;
    public final RatingView presenter;

    /**
     * Listeners are set once at construction and get this holder itself rather than values taken
     * from it, so whatever they read from it is current at click time.
     */
    public PostOptionsViewHolder(View modelView, RatingView presenter, DefaultConstructorMarker stub) {
        super(modelView);
        this.presenter = presenter;
        ((LinearLayout) modelView.findViewById(ViewIds.buttonPostOptionsRatingUp)).setOnClickListener(new RatingClickListener(0, this));
        ((LinearLayout) modelView.findViewById(ViewIds.buttonPostOptionsRatingDown))
                .setOnClickListener(new RatingClickListener(1, this));
        ((AppCompatImageButton) modelView.findViewById(ViewIds.buttonArticleOptionsBookmark))
                .setOnClickListener(new RatingClickListener(2, this));
        ((AppCompatImageButton) modelView.findViewById(ViewIds.buttonArticleOptionsShare))
                .setOnClickListener(new RatingClickListener(3, this));
    }
}
