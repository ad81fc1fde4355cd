package live.arca.android.features.article;

import android.widget.FrameLayout;

import app.base.activity.BaseActivity;
import app.layout.activity.ActivityFrameLayout;

/**
 * An article with its comments, opened with the extras slug, articleId and EXTRA_COMMENT_ID. The
 * screen itself is not in this tree yet (its own issue); until it is, this shows an empty page in
 * the frame with a way back.
 */
public final class ArticleActivity extends BaseActivity {
    @Override
    public boolean shouldSubscribeEvents() {
        ActivityFrameLayout frame = new ActivityFrameLayout(this, null, 0, 6);
        frame.setContentView(new FrameLayout(this));
        setContentView(frame);
        initNavigation().showBackButton();
        return true;
    }
}
