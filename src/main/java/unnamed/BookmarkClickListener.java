/*
 * Forwards taps on a saved-bookmark row to the listener of the BookmarkViewHolder. The holder's
 * bookmark is read only when the click arrives, so a rebound row reports its current item.
 */
package unnamed;

import android.view.View;

import app.bookmarks.adapter.BookmarkViewHolder;

import live.arca.android.model.database.Bookmark;

/**
 * Bookmark row listener on the BookmarkViewHolder in target: kind 0 opens the bookmark, kind 1
 * deletes it.
 */
public final class BookmarkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BookmarkClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BookmarkViewHolder holder = (BookmarkViewHolder) target;
                Bookmark bookmark = holder.bookmark;
                // A holder that is not yet bound has null here, and the tap is dropped instead of
                // sending null to the listener.
                if (bookmark != null) {
                    holder.listener.onBookmarkClick(bookmark);
                    return;
                }
                return;
            }
            case 1: {
                BookmarkViewHolder holder = (BookmarkViewHolder) target;
                Bookmark bookmark = holder.bookmark;
                if (bookmark != null) {
                    holder.listener.onBookmarkDelete(bookmark);
                    return;
                }
                return;
            }
            default:
                // Other kinds fail with the NullPointerException that throw null raises.
                throw null;
        }
    }
}
