/*
 * Exposes a single action, fetchChannel, which ChannelDetailPresenter implements by loading the
 * channel for its slug.
 */
package app.channel.detail;

import app.ui.base.action.Action;

public interface ChannelDetailActions extends Action {
    void fetchChannel();
}
