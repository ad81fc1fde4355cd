package live.arca.android.features.channel;

import android.widget.FrameLayout;

import app.base.activity.BaseActivity;
import app.layout.activity.ActivityFrameLayout;

/**
 * A channel's article list, opened from the home screen with the extras slug, EXTRA_CHANNEL_NAME
 * and articleId. The screen itself is not in this tree yet (its own issue); until it is, this
 * shows the channel's name in the navigation bar with a way back.
 */
public final class ChannelActivity extends BaseActivity {
    @Override
    public boolean shouldSubscribeEvents() {
        ActivityFrameLayout frame = new ActivityFrameLayout(this, null, 0, 6);
        frame.setContentView(new FrameLayout(this));
        setContentView(frame);
        initNavigation().showBackButton().setTitle(getStringArg("EXTRA_CHANNEL_NAME"));
        return true;
    }
}
