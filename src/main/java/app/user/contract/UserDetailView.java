package app.user.contract;

import app.ui.base.action.ErrorView;

import live.arca.android.model.api.User;
import live.arca.android.model.exception.RetrofitException;

public interface UserDetailView extends ErrorView {

  void showUser(User user);

  /**
   * Called once the current user is logged out (or switched to the anonymous veil).
   */
  void onLogout();

  void onUserLoaded(User user);

  /**
   * Receives the failing request's user together with its error.
   */
  void onUserError(User user, RetrofitException error);

  void showPage(int page);
}
