/*
 * Callback that receives the recent entry a user tapped in a list row.
 */
package live.arca.android.ui.recent.click;

import live.arca.android.model.entity.RecentEntity;

public interface RecentClickListener {

    public abstract void onRecentClick(RecentEntity entity);

}
