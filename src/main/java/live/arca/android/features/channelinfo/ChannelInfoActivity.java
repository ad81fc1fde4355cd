package live.arca.android.features.channelinfo;

import android.widget.TextView;

import app.base.activity.BaseActivity;
import app.channel.detail.ChannelDetailActions;
import app.channel.detail.ChannelDetailPresenter;
import app.channel.detail.ChannelDetailView;
import app.ui.base.action.Action;
import app.ui.id.ViewIds;

import live.arca.android.R;
import live.arca.android.model.api.Channel;

/**
 * A channel's name and description, opened from the channel menu with the extra slug.
 */
public final class ChannelInfoActivity extends BaseActivity implements ChannelDetailView {
    public ChannelDetailActions presenter;

    /**
     * Without a slug it returns false, and no presenter is created, so getPresenter returns null.
     */
    @Override
    public boolean shouldSubscribeEvents() {
        String slug = getStringArg("slug");
        if (slug == null) {
            return false;
        }
        setContentLayout(R.layout.activity_channel_info);
        initNavigation().showBackButton();
        this.presenter = new ChannelDetailPresenter(this, slug);
        // The title is left empty here. showChannel fills it from the channel's name once the
        // fetch answers.
        this.presenter.fetchChannel();
        return true;
    }

    @Override
    public Action getPresenter() {
        return this.presenter;
    }

    @Override
    public void showChannel(Channel channel) {
        // Title and description come from the fetched channel, not from any extra.
        findNavigation().setTitle(channel.getName());
        ((TextView) findViewById(ViewIds.textChannelInfoDesc)).setText(channel.getDescription());
    }

    @Override
    public void showError(String message) {
        i0.f.a.e.c0.g.o1(this, message, false, null, 6, null);
    }
}
