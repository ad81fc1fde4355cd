/*
 * An Action that can also delete a given memo.
 */
package app.memo.view;

import app.ui.base.action.Action;

import live.arca.android.model.database.QuaviVio;

public interface QuaviVioEditor extends Action
{
    void deleteMemo(QuaviVio memo);
}
