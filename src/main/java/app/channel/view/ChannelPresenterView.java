/*
 * Actions the channel presenter side offers. They cover errors and empty state, adding, updating,
 * removing and clearing channels, refresh and retry, saving changes and reading the current list
 * source. It extends Action.
 */
package app.channel.view;

import app.enums.ListSource;
import app.enums.TransitionAnim;
import app.ui.base.action.Action;

import live.arca.android.model.entity.ChannelEntity;

public interface ChannelPresenterView extends Action {
  void showError(String error);
  void showEmptyState();
  void showChannelDetails(ListSource state);
  void onChannelUpdated(String querySelected, Integer position, TransitionAnim animType);
  void onChannelAdded(ChannelEntity channelData);
  void onChannelRemoved(ChannelEntity channel);
  void onRefresh();
  void clearChannels();
  void hideLoading();
  ListSource getChannelState();
  void onSaveChanges();
  void onRetry();
}
