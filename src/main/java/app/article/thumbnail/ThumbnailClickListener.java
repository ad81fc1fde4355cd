/*
 * Forwards a click on any view it is attached to into the held thumbnail view's click handling,
 * whichever view was clicked.
 */
package app.article.thumbnail;

import android.view.View;

import live.arca.android.view.articlethumbnail.ArticleThumbnailView;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final ArticleThumbnailView thumbnailView;

    public ThumbnailClickListener(ArticleThumbnailView thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    @Override
    public final void onClick(View view) {
        this.thumbnailView.handleClick();
    }
}
