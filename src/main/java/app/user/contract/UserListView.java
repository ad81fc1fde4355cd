/*
 * View contract for showing a user list, counting items and removing one.
 */
package app.user.contract;

import java.util.List;

import live.arca.android.model.api.User;

public interface UserListView {

  void showUsers(List<User> items);

  int getItemCount();

  void removeUser(User user);
}
