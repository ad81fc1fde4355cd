/*
 * An Action that can refresh, remove a user, or follow a user.
 */
package app.user.contract;

import app.ui.base.action.Action;

import live.arca.android.model.api.User;

public interface UserActionsView extends Action {

  void refresh();

  void removeUser(User user);

  void followUser(User user);
}
