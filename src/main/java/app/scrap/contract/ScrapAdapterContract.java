/*
 * List operations the scrap presenter calls: append a page, count rows with b(), remove by id,
 * replace all.
 */
package app.scrap.contract;

import java.util.List;

import live.arca.android.model.api.Article;

public interface ScrapAdapterContract {
    void appendArticles(List<Article> list);

    int b();

    void removeById(int id);

    void replaceArticles(List<Article> list);
}
