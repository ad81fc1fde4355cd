package unnamed;

import android.view.View;

import app.comment.viewholder.PostHeaderViewHolder;

/**
 * Post header listener on the PostHeaderViewHolder in target: 0 header tap, 1 retry, 2 expand, 3
 * memo visibility.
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
                ((PostHeaderViewHolder) target).presenter.onHeaderTapped();
                return;
            case 1:
                ((PostHeaderViewHolder) target).presenter.onRetryClicked();
                return;
            case 2:
                ((PostHeaderViewHolder) target).presenter.onExpandClicked();
                return;
            case 3:
                Boolean vis = ((PostHeaderViewHolder) target).memoVisible;
                // Nothing is sent until memoVisible has a value; the current value is passed to
                // the presenter as is.
                if (vis != null) {
                    boolean nextVis = vis.booleanValue();
                    ((PostHeaderViewHolder) target).presenter.onMemoVisibilityChanged(nextVis);
                    return;
                }
                return;
            default:
                // Kinds outside 0 to 3 throw a NullPointerException.
                throw null;
        }
    }
}
