/*
 * View contract for replacing the whole memo list or removing a single memo.
 */
package app.memo.view;

import java.util.List;

import live.arca.android.model.database.QuaviVio;

public interface QuaviVioListView
{
    int b();
    
    void setMemos(List<QuaviVio> memos);
    
    void removeMemo(QuaviVio memo);
}
