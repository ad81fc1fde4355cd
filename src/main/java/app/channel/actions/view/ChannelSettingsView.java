/*
 * Declares what a channel settings screen must support: showing a channel with its category,
 * permission and editable flag, notices, errors and messages, updating the subscribed state and
 * finishing.
 */
package app.channel.actions.view;

import app.feed.listeners.RecyclableItem;

import live.arca.android.model.api.Category;
import live.arca.android.model.api.Channel;
import live.arca.android.model.api.ChannelPermission;
import live.arca.android.model.api.Notice;

public interface ChannelSettingsView extends RecyclableItem {
    void finish();

    void setSubscribed(boolean subscribed);

    void showChannel(Channel channel, Category category, ChannelPermission channelPermission, boolean editable);

    void showError(String message);

    void showMessage(String message);

    void showNotice(Notice notice);
}
