/*
 * Forwards a click on the load-more button to the presenter of the holder that installed it.
 */
package app.comment.viewholder;

import android.view.View;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final LoadMoreViewHolder holder;

    @Override
    public final void onClick(View v) {
        holder.presenter.onLoadMoreClicked();
    }

    public LoadMoreClickListener(LoadMoreViewHolder holder) {
        this.holder = holder;
    }
}
