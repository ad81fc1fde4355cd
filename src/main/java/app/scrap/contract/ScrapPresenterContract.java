/*
 * What the scrap screen asks of its presenter: delete a scrap, load more, refresh, and set the
 * channel and query.
 */
package app.scrap.contract;

import app.ui.base.action.Action;

import live.arca.android.model.api.Article;

public interface ScrapPresenterContract extends Action {
    void deleteScrap(Article article);

    void loadMore();

    void refresh();

    void setChannel(String channel, String query);
}
