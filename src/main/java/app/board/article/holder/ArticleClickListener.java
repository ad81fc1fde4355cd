/*
 * Reports a click on an article row to the holder's listener, reading holder.article at click
 * time, so a row with no bound article reports nothing.
 */
package app.board.article.holder;

import android.view.View;

import live.arca.android.model.api.Article;

public final class ArticleClickListener implements View.OnClickListener {

    public final ArticleViewHolder holder;

    @Override
    public final void onClick(View v) {
        Article article = holder.article;
        if (article != null) {
            holder.listener.onArticleSelected(article);
        }
    }

    public ArticleClickListener(ArticleViewHolder holder) {
        this.holder = holder;
    }
}
