/*
 * Holds the load-more row and routes its button clicks to a RatingView presenter through
 * LoadMoreClickListener.
 */
package app.comment.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;
import app.user.view.base.RatingView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadMoreViewHolder extends DisposableViewHolder {
    public final RatingView presenter;

    /**
     * The listener is attached once here, so it stays across rebinds and reaches the presenter
     * through this holder at click time.
     */
    public LoadMoreViewHolder(View itemView, RatingView presenter, DefaultConstructorMarker limit) {
        super(itemView);
        this.presenter = presenter;
        ((LinearLayout) itemView.findViewById(ViewIds.rootLoadMoreButton)).setOnClickListener(new LoadMoreClickListener(this));
    }
}
