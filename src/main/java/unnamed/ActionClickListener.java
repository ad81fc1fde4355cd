package unnamed;

import android.view.View;

import app.comment.viewholder.PostHeaderViewHolder;

/**
 * Post header listener on the PostHeaderViewHolder in target: 0 nickname, 1 comment count, 2
 * channel, 3 bookmark.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((PostHeaderViewHolder) target).presenter.onNicknameClicked();
                return;
            case 1:
                ((PostHeaderViewHolder) target).presenter.onCommentCountClicked();
                return;
            case 2:
                ((PostHeaderViewHolder) target).presenter.onChannelClicked();
                return;
            case 3:
                Boolean bookmarked = ((PostHeaderViewHolder) target).bookmarked;
                // Nothing is sent until bookmarked has a value; the current value is passed to
                // the presenter as is.
                if (bookmarked != null) {
                    ((PostHeaderViewHolder) target).presenter.onBookmarkClicked(bookmarked.booleanValue());
                    return;
                }
                return;
            default:
                // Kinds outside 0 to 3 throw a NullPointerException.
                throw null;
        }
    }
}
