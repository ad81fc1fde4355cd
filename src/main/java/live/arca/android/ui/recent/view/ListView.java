/*
 * View contract for displaying a list of items of any type.
 */
package live.arca.android.ui.recent.view;

import java.util.List;

public interface ListView {

    public abstract void showItems(List<? extends Object> items);

}
