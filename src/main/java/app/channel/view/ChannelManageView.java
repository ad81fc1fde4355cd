/*
 * Operations a channel management screen offers. They cover progress and notices, binding,
 * updating, removing and clearing channels, applying a list source's state with its load state,
 * title changes, messages and an editability check. It also extends ErrorView.
 */
package app.channel.view;

import app.enums.LoadState;
import app.enums.ListSource;
import app.enums.TransitionAnim;
import app.ui.base.action.ErrorView;

import live.arca.android.model.api.Notice;
import live.arca.android.model.entity.ChannelEntity;

public interface ChannelManageView extends ErrorView {
  void showProgress();
  void bindChannel(ListSource channelState);
  void showNotice(Notice notice);
  void applyChannelState(ListSource state, LoadState loadState);
  void onTitleChanged(String title, String subtitle);
  void onClearAll();
  void removeChannel(ListSource channelState);
  void updateChannel(ChannelEntity channel, Integer position, TransitionAnim animType);
  boolean isChannelEditable(ListSource channelState);
  void showMessage(String message);
}
