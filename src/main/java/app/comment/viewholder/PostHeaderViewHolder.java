/*
 * Holds the header row of a post and wires its nickname, comments button, channel and bookmark
 * views to click listeners of one shared type. It keeps the ArticleLoadView presenter and a
 * nullable bookmark flag. Helpers such as MemoBinder, MemoHider, RoleIconBinder and
 * BlockedAuthorBinder read its itemView and fill in parts of the header.
 */
package app.comment.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;
import app.user.view.base.ArticleLoadView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.ActionClickListener;

public final class PostHeaderViewHolder extends DisposableViewHolder {
    public Boolean bookmarked;
    public final ArticleLoadView presenter;

    /**
     * Each view gets its own ActionClickListener, told apart only by the index 0, 1, 2 or 3 passed
     * with this holder; they are set once and survive rebinding.
     */
    public PostHeaderViewHolder(View itemView, ArticleLoadView presenter, DefaultConstructorMarker stub) {
        super(itemView);
        this.presenter = presenter;
        ((TextView) itemView.findViewById(ViewIds.textPostHeaderNickname)).setOnClickListener(new ActionClickListener(0, this));
        ((LinearLayout) itemView.findViewById(ViewIds.buttonPostHeaderComments)).setOnClickListener(new ActionClickListener(1, this));
        ((TextView) itemView.findViewById(ViewIds.textPostHeaderChannel)).setOnClickListener(new ActionClickListener(2, this));
        ((AppCompatImageView) itemView.findViewById(ViewIds.buttonArticleHeaderBookmark))
                .setOnClickListener(new ActionClickListener(3, this));
    }

    @Override
    public void onRecycled() {
        // Clearing bookmarked to null and running n1 with FALSE on the memo and bookmark views
        // puts a reused holder back in one known state before it is bound to another post.
        bookmarked = null;
        TextView memoView = (TextView) itemView.findViewById(ViewIds.textArticleHeaderMemo);
        i0.f.a.e.c0.g.n1(memoView, Boolean.FALSE, 0, 2);
        AppCompatImageView bookmarkView = (AppCompatImageView) itemView.findViewById(ViewIds.buttonArticleHeaderBookmark);
        i0.f.a.e.c0.g.n1(bookmarkView, Boolean.FALSE, 0, 2);
    }
}
