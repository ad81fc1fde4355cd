/*
 * Forwards edit and delete taps on a memo row to the holder's listener. It passes the QuaviVio
 * that the QuaviVioViewHolder holds when the tap occurs.
 */
package unnamed;

import android.view.View;

import app.memo.holder.QuaviVioViewHolder;

import live.arca.android.model.database.QuaviVio;

/**
 * Memo row listener: kind 0 edits the memo, kind 1 deletes it, for the QuaviVioViewHolder in
 * target.
 */
public final class MemoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MemoClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                QuaviVioViewHolder holder = (QuaviVioViewHolder) target;
                QuaviVio memo = holder.memo;
                // An unbound holder has no memo, so the tap is ignored rather than calling onEdit
                // with null; delete follows the same rule.
                if (memo != null) {
                    holder.listener.onEdit(memo);
                    return;
                }
                return;
            }
            case 1: {
                QuaviVioViewHolder holder = (QuaviVioViewHolder) target;
                QuaviVio memo = holder.memo;
                if (memo != null) {
                    holder.listener.onDelete(memo);
                    return;
                }
                return;
            }
            default:
                // Kinds other than 0 and 1 raise a NullPointerException through throw null.
                throw null;
        }
    }
}
