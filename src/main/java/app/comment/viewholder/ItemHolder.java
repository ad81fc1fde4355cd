package app.comment.viewholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row an image loader works for: ImageUrlLoader loads through its holder's view.
 */
public final class ItemHolder {
    /**
     * The row's holder, kept by reference, so the loader always sees the row's current view.
     */
    public final RecyclerView.ViewHolder this$0;

    public ItemHolder(RecyclerView.ViewHolder holder) {
        this.this$0 = holder;
    }
}
