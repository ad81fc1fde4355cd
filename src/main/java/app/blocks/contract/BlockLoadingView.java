/*
 * View contract that adds a loading toggle to ErrorView.
 */
package app.blocks.contract;

import app.ui.base.action.ErrorView;

public interface BlockLoadingView extends ErrorView {
   /**Show/hide blocks loading*/
   void setLoading(boolean enabled);
}
