/*
 * Callbacks for editing or deleting a single memo, held by each memo row holder.
 */
package app.memo.action;

import live.arca.android.model.database.QuaviVio;

public interface QuaviVioActions
{
    void onEdit(QuaviVio memo);
    
    void onDelete(QuaviVio memo);
}
