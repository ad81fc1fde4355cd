/*
 * View contract that shows a user's load state and reports errors.
 */
package live.arca.android.ui.recent.view;

import app.enums.LoadState;

import app.ui.base.action.ErrorView;

public interface UserView extends ErrorView {

    public abstract void showUser(LoadState state);

}
