package live.arca.android.model.bundle;

import live.arca.android.model.api.Channel;
import live.arca.android.model.api.ChannelPermission;
import live.arca.android.model.api.Placeholder;

/**
 * A channel with the signed-in user's standing in it: permissions, subscription, whether it has a
 * wiki, whether writing needs a captcha, and the editors' hint texts.
 */
public final class ChannelBundle extends BaseBundle {
    private Channel channel;
    /**
     * May be null, so check it before calling can.
     */
    private ChannelPermission permission;
    private Placeholder placeholder;
    /**
     * The three flags are boxed and may be null. Use Boolean.TRUE.equals(...) so a missing flag
     * reads as false.
     */
    private Boolean subscribed;
    private Boolean wiki;
    private Boolean captcha;

    public final Channel getChannel() {
        return this.channel;
    }

    public final ChannelPermission getPermission() {
        return this.permission;
    }

    public final Placeholder getPlaceholder() {
        return this.placeholder;
    }

    public final Boolean getSubscribed() {
        return this.subscribed;
    }

    public final Boolean getWiki() {
        return this.wiki;
    }

    public final Boolean getCaptcha() {
        return this.captcha;
    }
}
