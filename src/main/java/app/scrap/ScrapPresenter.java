/*
 * Pages scrapped articles from the API into the adapter and drives the view's loading and empty
 * states. setChannel and refresh both go through reload, which requests with a null page and on
 * success sets page so loadMore can continue. loadMore then keeps requesting pages until one comes
 * back empty. page, endReached and channelFilter are the shared state; the filter is sent with
 * every request. deleteScrap calls the API and removes the article locally only after the call
 * succeeds.
 */
package app.scrap;

import app.core.ActionType;
import app.rx.SubscriptionBuilder;
import app.base.activity.BaseDisposableHost;
import app.scrap.contract.ScrapAdapterContract;
import app.scrap.contract.ScrapPresenterContract;
import app.scrap.contract.ScrapView;

import java.util.List;

import l0.k;
import l0.l.f;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.global.App;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.Empty;
import live.arca.android.model.bundle.ArticlesBundle;
import live.arca.android.model.exception.RetrofitException;

public final class ScrapPresenter extends BaseDisposableHost implements ScrapPresenterContract {
    /**
     * Null means no filter. The value is built by setChannel.
     */
    public String channelFilter;
    /**
     * Set when a response has no articles, which stops loadMore. reload clears it.
     */
    public boolean endReached;
    /**
     * The next page to request. It is null after setChannel and after an empty page, and while it
     * is null loadMore sends no request.
     */
    public Integer page;
    public final ScrapAdapterContract adapterModel;
    public final ScrapView view;

    public ScrapPresenter(ScrapView scrapView, ScrapAdapterContract scrapAdapterContract) {
        g.e(scrapView, "view");
        g.e(scrapAdapterContract, "adapterModel");
        this.view = scrapView;
        this.adapterModel = scrapAdapterContract;
    }

    @Override
    public void loadMore() {
        ActionType actionType = ActionType.FETCH_SCRAPS;
        // Proceeds only when runAction(FETCH_SCRAPS) returns false, page is set and endReached is
        // false. Example: after a reload that returned articles, page is 2, so loadMore requests
        // page 2.
        if (!runAction(actionType) && this.page != null && !this.endReached) {
            // Appends the loaded page; an empty page stops further paging
            final class NextPageHandler extends h implements l<ArticlesBundle, k> {
                NextPageHandler() {
                    super(1);
                }

                @Override
                public k a(ArticlesBundle bundle) {
                    g.e(bundle, "it");
                    List<Article> articles = bundle.getArticles();
                    boolean empty = (articles == null ? f.t : articles).isEmpty();
                    Integer nextPage = null;
                    if (!empty) {
                        Integer current = ScrapPresenter.this.page;
                        if (current != null) {
                            nextPage = current.intValue() + 1;
                        }
                    }
                    // Example: page 2 returning articles sets page to 3. An empty page sets page
                    // to null, and the line below also sets endReached.
                    ScrapPresenter.this.page = nextPage;
                    List loaded = bundle.getArticles();
                    if (loaded == null) {
                        loaded = f.t;
                    }
                    ScrapPresenter.this.adapterModel.appendArticles(loaded);
                    ScrapPresenter.this.endReached = loaded.isEmpty();
                    return k.a;
                }
            }
            j0.a.t.c_2 disposable = i0.f.a.e.c0.g.m(App.getApiClient().getScraps(this.page, this.channelFilter), new NextPageHandler());
            if (disposable != null) {
                i0.f.a.e.c0.g.i(disposable, this, actionType);
            }
        }
    }

    @Override
    public void setChannel(String channel, String query) {
        String filter;
        // Clearing page first blocks loadMore until the new first page arrives.
        this.page = null;
        // Builds the search filter from the channel slug and the query text
        if (channel == null || query == null || !(query.length() > 0)) {
            if (channel != null) {
                filter = "channel:" + channel;
            } else if (query == null || !(query.length() > 0)) {
                filter = null;
            } else {
                filter = query;
            }
        } else {
            filter = "channel:" + channel + ' ' + query;
        }
        this.channelFilter = filter;
        reload();
    }

    @Override
    public void refresh() {
        reload();
    }

    /**
     * Shows the loading state, clears endReached and requests the first page with a null page
     * number and the current filter.
     */
    public final void reload() {
        this.view.showLoading();
        this.endReached = false;
        final class LoadingFinisher extends h implements l0.o.b.a<k> {
            LoadingFinisher() {
                super(0);
            }

            @Override
            public k invoke() {
                ScrapPresenter.this.view.hideLoading();
                return k.a;
            }
        }
        SubscriptionBuilder builder = i0.f.a.e.c0.g.O0(App.getApiClient().getScraps(null, this.channelFilter), new LoadingFinisher());
        final class ReloadErrorHandler extends h implements l<RetrofitException, k> {
            ReloadErrorHandler() {
                super(1);
            }

            @Override
            public k a(RetrofitException exception) {
                g.e(exception, "it");
                // On failure the list is emptied and the empty state shown. page is left as it
                // was.
                ScrapPresenter.this.adapterModel.replaceArticles(f.t);
                ScrapPresenter.this.view.showEmpty(true);
                return k.a;
            }
        }
        builder.onError(new ReloadErrorHandler());
        final class ReloadHandler extends h implements l<ArticlesBundle, k> {
            ReloadHandler() {
                super(1);
            }

            @Override
            public k a(ArticlesBundle bundle) {
                g.e(bundle, "it");
                // The first page is loaded, paging continues with page 2
                ScrapPresenter.this.page = 2;
                List articles = bundle.getArticles();
                if (articles == null) {
                    articles = f.t;
                }
                ScrapPresenter.this.adapterModel.replaceArticles(articles);
                // An empty first page shows the empty state and also sets endReached, so loadMore
                // sends no request even though page is 2.
                ScrapPresenter.this.view.showEmpty(articles.isEmpty());
                ScrapPresenter.this.endReached = articles.isEmpty();
                return k.a;
            }
        }
        j0.a.t.c_2 disposable = builder.subscribe(new ReloadHandler());
        if (disposable != null) {
            // Registered under FETCH_SCRAPS, the same action that loadMore passes to runAction.
            i0.f.a.e.c0.g.i(disposable, this, ActionType.FETCH_SCRAPS);
        }
    }

    @Override
    public void deleteScrap(Article article) {
        g.e(article, "article");
        this.view.showLoading();
        final class LoadingFinisher extends h implements l0.o.b.a<k> {
            LoadingFinisher() {
                super(0);
            }

            @Override
            public k invoke() {
                ScrapPresenter.this.view.hideLoading();
                return k.a;
            }
        }
        SubscriptionBuilder builder = i0.f.a.e.c0.g.O0(App.getApiClient().deleteScrap(article.getBoardSlug(), article.getId()), new LoadingFinisher());
        final class DeleteErrorHandler extends h implements l<RetrofitException, k> {
            DeleteErrorHandler() {
                super(1);
            }

            @Override
            public k a(RetrofitException exception) {
                g.e(exception, "ex");
                i0.f.a.e.c0.g.p1(ScrapPresenter.this.view, exception, false, null, 6, null);
                return k.a;
            }
        }
        builder.onError(new DeleteErrorHandler());
        final class DeleteHandler extends h implements l<Empty, k> {
            DeleteHandler() {
                super(1);
            }

            @Override
            public k a(Empty empty) {
                g.e(empty, "it");
                // The row is removed only after the server call succeeds, and the empty state is
                // then taken from the adapter's b() count.
                ScrapPresenter.this.adapterModel.removeById(article.getId());
                ScrapPresenter.this.view.showEmpty(ScrapPresenter.this.adapterModel.b() == 0);
                return k.a;
            }
        }
        j0.a.t.c_2 disposable = builder.subscribe(new DeleteHandler());
        if (disposable != null) {
            // Registered under FETCH_SCRAP, which is a different action from the FETCH_SCRAPS used
            // for paging.
            i0.f.a.e.c0.g.i(disposable, this, ActionType.FETCH_SCRAP);
        }
    }
}
