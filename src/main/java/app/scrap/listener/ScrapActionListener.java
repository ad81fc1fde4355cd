/*
 * Callbacks for opening or deleting a scrap, each given its Article.
 */
package app.scrap.listener;

import live.arca.android.model.api.Article;

public interface ScrapActionListener {
    void onScrapOpen(Article article);
    void onScrapDelete(Article article);
}
