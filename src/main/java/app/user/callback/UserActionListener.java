/*
 * Receives clicks on a user item and on its delete control.
 */
package app.user.callback;

import live.arca.android.model.api.User;

public interface UserActionListener {

  void onUserClicked(User item);

  void onDeleteClicked(User user);
}
