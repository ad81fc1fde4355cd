/*
 * On each finger-down touch on an article row, passes four values to the holder's
 * FeedEventListener: the article's thumbnail URL, the holder's index, the row height, and a
 * direction picked from where the touch falls across the screen width. The touch is never
 * consumed, so other listeners on the view still receive it.
 */
package app.board.article.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import i0.f.a.e.c0.g;

import app.feed.events.FeedEventListener;

import live.arca.android.model.api.Article;
import live.arca.android.view.articlethumbnail.ArticleThumbnailView;

public final class ThumbnailTouchListener implements View.OnTouchListener {

    public final ArticleViewHolder holder;
    public final View itemView;

    @SuppressWarnings("ConstantConditions")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            /* Check direction */
            final Article article = holder.article;
            final String post = article != null ? article.getThumbnailUrl() : null;
            // A negative index means the holder has no adapter position, and then nothing is
            // reported; neither is a touch on an article without a thumbnail.
            final int selectedIndex = holder.e();
            // A row whose height is zero reports nothing.
            final int searchRange = itemView.getHeight();
            if (post != null && selectedIndex >= 0 && searchRange > 0) {
                FeedEventListener listener = holder.listener;
                // Scaling x by 100 and the screen width by 40 tests whether x lies within the left
                // 40% of the screen: on a 1000 px wide screen, x = 300 gives 30000 < 40000 (true),
                // while x = 500 gives 50000 (false).
                float width = event.getX() * 100;
                Context context = itemView.getContext();
                Resources resources = context.getResources();
                DisplayMetrics displayMetrics;
                Point point;
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null) {
                    point = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
                } else {
                    // Without display metrics the width is 0, so the test is false for any touch
                    // at x >= 0.
                    point = new Point(0, 0);
                }
                listener.onThumbnailTouched(post, selectedIndex, searchRange, g.p0(
                        width < point.x * 40, ArticleThumbnailView.Direction.RIGHT, ArticleThumbnailView.Direction.LEFT));
            }
        }
        return false;
    }

    public ThumbnailTouchListener(ArticleViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

}
