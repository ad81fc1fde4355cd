/*
 * Routes a tap on a scrap row to the listener of the ScrapViewHolder in target, with kind choosing
 * the callback: 0 opens the row's article and 1 deletes it. The article is read from the holder
 * when the tap arrives, so a rebound row reports its current item, and a holder with no article
 * ignores the tap.
 */
package unnamed;

import android.view.View;

import app.scrap.holder.ScrapViewHolder;

import live.arca.android.model.api.Article;

public final class ArticleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ArticleClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ScrapViewHolder holder = (ScrapViewHolder) target;
                Article article = holder.article;
                if (article != null) {
                    holder.listener.onScrapOpen(article);
                    return;
                }
                return;
            }
            case 1: {
                ScrapViewHolder holder = (ScrapViewHolder) target;
                Article article = holder.article;
                if (article != null) {
                    holder.listener.onScrapDelete(article);
                    return;
                }
                return;
            }
            default:
                // Any kind other than 0 or 1 ends here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
