package app.shared.core.screens.search;

import android.app.Activity;

import app.core.ActionType;
import app.dao.DeleteByKeyCall;
import app.dao.DeleteSearchHistoryTask;
import app.dao.SearchHistoryDaoImpl;
import app.dao.StatementRunCall;
import app.enums.LoadState;
import app.feed.listeners.FeedListener;
import app.feed.posts.BasePostsPresenter;
import app.rx.SubscriptionBuilder;
import app.search.history.view.SearchHistoryPresenter;
import app.search.history.view.SearchHistoryView;
import app.ui.id.ViewIds;

import i0.f.a.e.c0.g;

import j0.a.t.c_2;

import kotlin.Unit;

import live.arca.android.db.database.SearchHistoryDatabase;
import live.arca.android.db.database.SearchHistoryDatabase_Impl;
import live.arca.android.global.App;
import live.arca.android.model.bundle.ArticlesBundle;
import live.arca.android.model.database.SearchHistory;
import live.arca.android.model.exception.RetrofitException;

/**
 * Searches one channel's articles by keyword (ArticleApi.getArticles with target, keyword, mode
 * and category) and keeps the search history: each search saves its keyword, a row's delete button
 * removes one entry, clearHistory all of them. Changing the target, the category or the best-only
 * mode searches the last keyword again. Results come a page at a time; the trailing load-more item
 * holds the next page's key.
 */
public final class SearchHistoryPresenterImpl extends BasePostsPresenter implements SearchHistoryView {
    /**
     * Every request asks for 30 articles, whether it is the first page or a load-more page.
     */
    public static final int PAGE_SIZE = 30;

    public final SearchHistoryPresenter activity;
    public final SearchHistoryAdapter historyAdapter;
    public final String slug;
    public String categoryId;
    public String mode;
    public String target;
    /** The last keyword searched; null until the first search. */
    public String keyword;

    public SearchHistoryPresenterImpl(SearchHistoryPresenter activity, FeedListener postsAdapter,
            SearchHistoryAdapter historyAdapter, String slug, String categoryId, String mode) {
        super(activity, postsAdapter);
        this.activity = activity;
        this.historyAdapter = historyAdapter;
        this.slug = slug;
        this.categoryId = categoryId;
        this.mode = mode;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    /** Searches the keyword; a blank one is not searched and not saved. */
    @Override
    public void searchKeyword(String text) {
        // For example, "  cat  " is searched and saved as "cat". Null or all spaces changes
        // nothing and keeps the last keyword.
        String trimmed = text == null ? "" : text.trim();
        if (trimmed.isEmpty()) {
            return;
        }
        // keyword is set before search(), which returns at once while keyword is null.
        keyword = trimmed;
        // The save runs off the main thread and the search does not wait for it. A failed save
        // goes to RxJavaPlugins.
        g.g1(j0.a.b.a(new DeleteSearchHistoryTask(dao(), new SearchHistory(trimmed, System.currentTimeMillis()))));
        search();
    }

    /** The category picked (null for all). */
    @Override
    public void setCategory(String categoryId) {
        // The last keyword is searched again; before the first search only the value is stored.
        this.categoryId = categoryId;
        search();
    }

    /** The search target's key picked. */
    @Override
    public void setTarget(String target) {
        // The last keyword is searched again; before the first search only the value is stored.
        this.target = target;
        search();
    }

    /** The article mode: "best" or null. */
    @Override
    public void setMode(String mode) {
        // The last keyword is searched again; before the first search only the value is stored.
        this.mode = mode;
        search();
    }

    /** The results list neared its end: the history panel is hidden (later pages come through the load-more item). */
    @Override
    public void hideSearchHistory() {
        // Mask 2 hides the panel as GONE, so it frees its space.
        g.n1(((Activity) activity).findViewById(ViewIds.layoutSearchHistory), false, 0, 2);
    }

    /** A row's delete button: removes that entry. */
    @Override
    public void deleteHistoryItem(SearchHistory searchHistory) {
        // The entry is deleted by its text; the observed history query then emits the new list.
        g.g1(j0.a.b.a(new DeleteByKeyCall(dao(), searchHistory.getText())));
    }

    @Override
    public void clearHistory() {
        // This runs off the main thread like the other history writes; errors go to RxJavaPlugins.
        g.g1(j0.a.b.a(new StatementRunCall(dao())));
    }

    /** The first page of the last keyword's results; nothing before the first search. */
    public void search() {
        if (keyword == null) {
            return;
        }
        activity.setSearchState(LoadState.LOADING);
        // A null key asks for the first page, whose results replace the list.
        SubscriptionBuilder<ArticlesBundle> builder = new SubscriptionBuilder<>(request(null)).onError((RetrofitException error) -> {
            activity.setSearchState(LoadState.ERROR);
            activity.onSearchFinished();
            // Mask 4 keeps cancelable as passed (true) and sets the action to the no-op.
            g.p1(activity, error, true, null, 4, null);
            return Unit.INSTANCE;
        });
        c_2 disposable = builder.subscribe((ArticlesBundle bundle) -> {
            // The items come first, then the next-page item, so the load-more row trails the new
            // results.
            adapter.showItems(bundle.getArticles());
            showNextKey(bundle.getKey());
            activity.reset();
            activity.setSearchState(LoadState.IDLE);
            activity.onSearchFinished();
            return Unit.INSTANCE;
        });
        // Search and page loads both file under SEARCH, so a newer search ends this one.
        g.i(disposable, this, ActionType.SEARCH);
    }

    /** The load-more item tapped: the page after the key, unless a page is loading already. */
    @Override
    public void loadPage(final String key) {
        // A running first-page search blocks the tap too, because both requests file under SEARCH.
        if (runAction(ActionType.SEARCH)) {
            return;
        }
        adapter.onLoadStateChanged(LoadState.LOADING);
        SubscriptionBuilder<ArticlesBundle> builder = new SubscriptionBuilder<>(request(key)).onError((RetrofitException error) -> {
            adapter.onLoadStateChanged(LoadState.ERROR);
            g.p1(activity, error, true, null, 4, null);
            return Unit.INSTANCE;
        });
        c_2 disposable = builder.subscribe((ArticlesBundle bundle) -> {
            // New items are appended, not replaced; the key asked for the page after those shown.
            adapter.appendItems(bundle.getArticles());
            showNextKey(bundle.getKey());
            return Unit.INSTANCE;
        });
        g.i(disposable, this, ActionType.SEARCH);
    }

    public j0.a.d<ArticlesBundle> request(String since) {
        // since is the page key, null for the first page. The filters are read from the fields at
        // call time, so a change applies to the next request.
        return App.getApiClient().getArticles(slug, mode, categoryId, since, PAGE_SIZE, target, keyword);
    }

    /** A next page shows as the trailing load-more item. */
    public void showNextKey(String key) {
        // A null key means there is no next page, so no load-more item is shown.
        if (key != null) {
            adapter.showMessage(key);
        }
    }

    /** The history DAO that the screen built on the shared database. */
    public SearchHistoryDaoImpl dao() {
        // Both casts throw if the shared database or its DAO is of another class.
        return (SearchHistoryDaoImpl) ((SearchHistoryDatabase_Impl) SearchHistoryDatabase.instance).searchHistoryDao;
    }
}
