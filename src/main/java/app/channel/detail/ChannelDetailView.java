/*
 * The screen ChannelDetailPresenter drives, showing either a loaded channel or an error message
 * string.
 */
package app.channel.detail;

import app.ui.base.action.ErrorView;

import live.arca.android.model.api.Channel;

public interface ChannelDetailView extends ErrorView {
    void showChannel(Channel channel);

    void showError(String message);
}
