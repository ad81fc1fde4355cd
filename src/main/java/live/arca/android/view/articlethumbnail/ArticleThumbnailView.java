package live.arca.android.view.articlethumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.article.thumbnail.ThumbnailClickListener;
import app.core.GlideUtilsKt;
import app.ui.id.ViewIds;

import i0.b.a.i;

import live.arca.android.R;

/**
 * A floating preview of an article row's thumbnail, shown over the list at the touched row's
 * height on the side away from the finger; it follows the list as it scrolls.
 */
public final class ArticleThumbnailView extends FrameLayout {
    public String url;

    public enum Direction {
        LEFT, RIGHT
    }

    public ArticleThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.view_article_thumbnail, this);
        findViewById(ViewIds.buttonArticleThumbnailClose).setOnClickListener(new ThumbnailClickListener(this));
        // Hidden with url null until show, and onParentScrolled moves the view only while url is
        // set.
        setVisibility(View.GONE);
    }

    public final void show(String url, int y, Direction direction) {
        this.url = url;
        View image = findViewById(ViewIds.imageArticleThumbnail);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
        // The close button takes the image's gravity so it stays on the same corner as the image.
        params.gravity = Gravity.TOP | (direction == Direction.LEFT ? Gravity.START : Gravity.END);
        image.setLayoutParams(params);
        View close = findViewById(ViewIds.buttonArticleThumbnailClose);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) close.getLayoutParams();
        closeParams.gravity = params.gravity;
        close.setLayoutParams(closeParams);
        // Applied as a translation, so y counts from where the layout places this view.
        setTranslationY(y);
        i requestManager = GlideUtilsKt.getRequestManagerFromView(this);
        // With no request manager the preview is still shown, but no image is loaded.
        if (requestManager != null) {
            requestManager.n(url).x((ImageView) image);
        }
        setVisibility(View.VISIBLE);
    }

    public final void hide() {
        this.url = null;
        setVisibility(View.GONE);
    }

    public final void handleClick() {
        hide();
    }

    public final void onParentScrolled(int dy) {
        if (this.url != null) {
            // e.g. translation 300 and a scroll of dy 40 give 260, so the preview moves up with
            // its row.
            setTranslationY(getTranslationY() - dy);
        }
    }
}
