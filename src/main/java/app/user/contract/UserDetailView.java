package app.user.contract;

import app.ui.base.action.ErrorView;

import live.arca.android.model.api.User;
import live.arca.android.model.exception.RetrofitException;

public interface UserDetailView extends ErrorView {

  void showUser(User user);

  /**
   * Hides the second loading indicator.
   */
  void hideLoading2();

  void onUserLoaded(User user);

  /**
   * Receives the failing request's user together with its error.
   */
  void onUserError(User user, RetrofitException error);

  void showPage(int page);
}
