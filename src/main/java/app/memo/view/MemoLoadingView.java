/*
 * An error view that can also show or hide a loading state.
 */
package app.memo.view;

import app.ui.base.action.ErrorView;

public interface MemoLoadingView extends ErrorView
{
    void setLoading(boolean show);
}
