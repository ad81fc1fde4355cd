/*
 * Receives channel row events: a state change from the delete button and plain row clicks.
 */
package app.channel.listener;

import app.enums.ListSource;

import live.arca.android.model.entity.ChannelEntity;

public interface ChannelItemListener {
  void onChannelStateChanged(ChannelEntity channel, ListSource newChannelState);
  void onChannelClicked(ChannelEntity channel);
}
