/*
 * Holds one scrap row and attaches ArticleClickListener to its two click targets, tagged 0 for the
 * row root and 1 for the delete button, each given this holder.
 */
package app.scrap.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.id.ViewIds;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.scrap.listener.ScrapActionListener;

import l0.o.c.f;

import live.arca.android.model.api.Article;

import unnamed.ArticleClickListener;

public final class ScrapViewHolder extends DisposableViewHolder {
    public final ScrapActionListener listener;
    /**
     * Not set by the constructor, so it stays null until assigned from outside.
     */
    public Article article;

    public ScrapViewHolder(View view, ScrapActionListener listener, f marker) {
        super(view);
        this.listener = listener;

        FrameLayout rootScrap = (FrameLayout)view.findViewById(ViewIds.rootScrap);
        rootScrap.setOnClickListener(new ArticleClickListener(0, this));
        AppCompatImageView buttonScrapDelete = (AppCompatImageView)view.findViewById(ViewIds.buttonScrapDelete);
        buttonScrapDelete.setOnClickListener(new ArticleClickListener(1, this));
    }
}
