package live.arca.android.features.debug;

import android.widget.FrameLayout;

import app.base.activity.BaseActivity;
import app.layout.activity.ActivityFrameLayout;

/**
 * The debug log (Settings row 1, hidden). The screen itself is not in this tree yet (its own
 * issue); until it is, this shows an empty page in the frame with a way back.
 */
public final class LogActivity extends BaseActivity {
    @Override
    public boolean shouldSubscribeEvents() {
        ActivityFrameLayout frame = new ActivityFrameLayout(this, null, 0, 6);
        frame.setContentView(new FrameLayout(this));
        setContentView(frame);
        initNavigation().showBackButton();
        return true;
    }
}
