/*
 * View contract for the recent screen, adding refresh to Action.
 */
package live.arca.android.ui.recent.view;

import app.ui.base.action.Action;

public interface RecentView extends Action {

    public abstract void refresh();

}
