/*
 * Callbacks for delivering a loaded channel list and a single chosen channel.
 */
package app.channel.view;

import java.util.List;

import live.arca.android.model.entity.ChannelEntity;

public interface ChannelListView {
  void onChannelsLoaded(List<? extends ChannelEntity> channels);
  void onChannelSelected(ChannelEntity channel);
}
