/*
 * Presenter for a channel screen with four lists: recent, favorites, main and search result. Each
 * list has its own ChannelListView, and all four share one ChannelManageView for load states,
 * messages and loading indicators. The search, main and favorites fetches follow one pattern:
 * dispatchActions is called with an ActionType and the list is set to LOADING. A result handler
 * then fills an adapter and sets IDLE, an error handler sets ERROR and reports through p1, and the
 * subscription is registered with this host under that ActionType. Search works in two steps:
 * onRetry caches every channel in channels, and filterChannels narrows that cache by the text held
 * in filter.
 */
package app.channel.presenter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.base.activity.BaseDisposableHost;
import app.channel.view.ChannelListView;
import app.channel.view.ChannelManageView;
import app.channel.view.ChannelPresenterView;
import app.core.ActionType;
import app.core.Prefs;
import app.dao.ChannelHistoryClearCall;
import app.dao.ChannelHistoryDao;
import app.dao.ChannelHistoryDaoImpl;
import app.enums.ListSource;
import app.enums.LoadState;
import app.enums.TransitionAnim;
import app.rx.SubscriptionBuilder;

import h0.t.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import j0.a.t.c_2;

import l0.k;
import l0.l.f;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;
import l0.o.c.m;

import live.arca.android.db.database.ChannelHistoryDatabase;
import live.arca.android.db.database.ChannelHistoryDatabase_Impl;
import live.arca.android.global.App;
import live.arca.android.model.api.Channel;
import live.arca.android.model.api.Result;
import live.arca.android.model.api.Version;
import live.arca.android.model.bundle.ChannelBundle;
import live.arca.android.model.bundle.NoticeBundle;
import live.arca.android.model.data.ChannelRouter;
import live.arca.android.model.entity.ChannelEntity;
import live.arca.android.model.exception.RetrofitException;

public final class ChannelListPresenter extends BaseDisposableHost implements ChannelPresenterView {

    /**
     * Shared screen that receives list states, loading indicators, notices, version prompts and
     * channel details for every list.
     */
    public final ChannelManageView view;
    public final ChannelListView recentAdapter;
    public final ChannelListView favoritesAdapter;
    public final ChannelListView mainAdapter;
    public final ChannelListView searchResultAdapter;

    /**
     * Every channel from the last successful search request. It is null until the first one
     * arrives, and showChannelDetails takes that null as the cue to start a search.
     */
    public List<Channel> channels;
    /**
     * List most recently selected by showChannelDetails, returned by getChannelState.
     */
    public ListSource mode;
    /**
     * Latest search text. Filtering only runs when its length is above zero, so an empty string
     * means unfiltered.
     */
    public String filter;

    public ChannelListPresenter(ChannelManageView view,
                                ChannelListView recentAdapter,
                                ChannelListView favoritesAdapter,
                                ChannelListView mainAdapter,
                                ChannelListView searchResultAdapter) {
        super();
        this.view = view;
        this.recentAdapter = recentAdapter;
        this.favoritesAdapter = favoritesAdapter;
        this.mainAdapter = mainAdapter;
        this.searchResultAdapter = searchResultAdapter;
        // Starting at NONE with an empty filter means no list is selected and no filtering runs
        // until a caller sets them.
        mode = ListSource.NONE;
        filter = "";
    }

    @Override
    public void showChannelDetails(ListSource listSource) {
        ListSource listSource2 = ListSource.FAVORITES;
        ListSource listSource3 = ListSource.SEARCH_RESULT;
        g.e(listSource, "<set-?>");
        mode = listSource;


        // The branch is chosen by the ordinal of the new mode: 0 binds the recent list, 1
        // favorites, 2 main, 3 search results. Any other ordinal only stores the mode.
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            view.bindChannel(ListSource.RECENT);
        } else if (ordinal == 1) {
            view.bindChannel(listSource2);
            // Without a stored user token, favorites are not requested: FETCH_FAVORITES is still
            // dispatched and the list is shown as IDLE. With a token, onSaveChanges loads them.
            if (Prefs.getLastUserToken() == null) {
                dispatchActions(ActionType.FETCH_FAVORITES);
                view.applyChannelState(listSource2, LoadState.IDLE);
            } else {
                onSaveChanges();
            }
        } else if (ordinal == 2) {
            view.bindChannel(ListSource.MAIN);
            showEmptyState();
        } else if (ordinal == 3) {
            view.bindChannel(listSource3);
            LoadState loadState;
            ChannelManageView channelManageView;
            // While a search is running, the list shows LOADING. Otherwise a missing cache starts
            // a new search, an empty cache shows ERROR and a filled one shows IDLE.
            if (!runAction(ActionType.SEARCH_CHANNELS)) {
                if (channels == null) {
                    onRetry();
                    // The early return skips the state update below because onRetry has already
                    // set SEARCH_RESULT to LOADING.
                    return;
                } else if (channels.isEmpty()) {
                    channelManageView = view;
                    loadState = LoadState.ERROR;
                } else {
                    channelManageView = view;
                    loadState = LoadState.IDLE;
                }
            } else {
                channelManageView = view;
                loadState = LoadState.LOADING;
            }
            channelManageView.applyChannelState(listSource3, loadState);
        }
    }

    @Override
    public void onChannelAdded(ChannelEntity channelEntity) {
        g.e(channelEntity, "channel");
        // Only the recent adapter is told; no request or state change follows.
        recentAdapter.onChannelSelected(channelEntity);
    }

    @Override
    public void onChannelRemoved(ChannelEntity channelEntity) {
        g.e(channelEntity, "channel");
        // Everything below runs only with a stored user token; without one the call does nothing.
        if (Prefs.getLastUserToken() != null) {
            view.showLoading();
            final class HideLoadingAction extends h implements l0.o.b.a {

                public HideLoadingAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    view.hideLoading();
                    return k.a;
                }
            }
            // Sends deleteFavorite with the channel's slug. HideLoadingAction, passed to O0,
            // clears the indicator that showLoading just raised.
            SubscriptionBuilder onStart = i0.f.a.e.c0.g.O0(App.getApiClient().deleteFavorite(channelEntity.getSlug()), new HideLoadingAction());

            final class ChannelErrorHandler extends h implements l {

                public ChannelErrorHandler() {
                    super(1);
                }

                @Override
                public Object a(Object obj) {
                    RetrofitException retrofitException = (RetrofitException) obj;
                    g.e(retrofitException, "ex");
                    i0.f.a.e.c0.g.p1(view, retrofitException, false, null, 6, null);
                    return k.a;
                }
            }

            onStart.onError(new ChannelErrorHandler());
            final class FavoriteAddedHandler extends h implements l {

                public FavoriteAddedHandler() {
                    super(1);
                }

                @Override
                public Object a(Object obj) {
                    g.e((Result) obj, "it");
                    // On success the same entity is passed to the favorites adapter's
                    // onChannelSelected; the Result contents are not read.
                    favoritesAdapter.onChannelSelected(channelEntity);

                    return k.a;
                }
            }

            c_2 subscribe = onStart.subscribe(new FavoriteAddedHandler());
            if (subscribe != null) {
                // Unlike the other requests here, this subscription is registered through h with
                // no ActionType.
                i0.f.a.e.c0.g.h(subscribe, this);
            }
        }
    }

    @Override
    public void onRetry() {
        // The same ActionType is dispatched first and later passed with the subscription, keeping
        // both tied to one search.
        ActionType actionType = ActionType.SEARCH_CHANNELS;
        dispatchActions(actionType);
        view.applyChannelState(ListSource.SEARCH_RESULT, LoadState.LOADING);
        final class SearchResultHandler extends h implements l {

            public SearchResultHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                List list = (List) obj;
                g.e(list, "channels");
                view.applyChannelState(ListSource.SEARCH_RESULT, LoadState.IDLE);
                // The full list is cached before filtering, so later calls to showError can filter
                // without a new request.
                channels = list;
                // Text typed while the request was in flight is applied as soon as the channels
                // arrive. For example, filter "news" runs filterChannels("news") here.
                if (filter.length() > 0) {
                    filterChannels(filter);
                }
                return k.a;
            }
        }
        final class SearchErrorHandler extends h implements l {

            public SearchErrorHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                RetrofitException retrofitException = (RetrofitException) obj;
                g.e(retrofitException, "ex");
                view.applyChannelState(ListSource.SEARCH_RESULT, LoadState.ERROR);
                i0.f.a.e.c0.g.p1(view, retrofitException, false, null, 6, null);
                return k.a;
            }
        }

        c_2 subscribe = i0.f.a.e.c0.g.P0(App.getPrimaryService()
                .searchChannels(), new SearchErrorHandler())
                .subscribe(new SearchResultHandler());
        if (subscribe != null) {
            i0.f.a.e.c0.g.i(subscribe, this, actionType);
        }
    }

    @Override
    public void onChannelUpdated(String channelKey, Integer channelPosition, TransitionAnim transitionAnim) {
        ActionType actionType = ActionType.FETCH_CHANNEL;
        g.e(channelKey, "slug");
        g.e(transitionAnim, "nextTransition");
        // FETCH_CHANNEL is dispatched before loading is shown and the request starts.
        dispatchActions(actionType);
        view.showLoading();
        final class ChannelBundleHandler extends h implements l {
            public ChannelBundleHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                ChannelBundle channelBundle = (ChannelBundle) obj;
                g.e(channelBundle, "it");
                // channelPosition may be null; it is passed on unchanged together with the
                // caller's transition.
                view.updateChannel(channelBundle.getChannel(), channelPosition, transitionAnim);
                return k.a;
            }
        }
        final class ChannelFetchCancelAction extends h implements l0.o.b.a {
            public ChannelFetchCancelAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                view.hideLoading();
                return k.a;
            }
        }

        // Requests the channel by its slug. The action passed to O0 hides the loading indicator
        // raised above.
        c_2 subscribe = i0.f.a.e.c0.g.O0(App.getApiClient().getChannel(channelKey), new ChannelFetchCancelAction())
                .subscribe(new ChannelBundleHandler());
        if (subscribe != null) {
            i0.f.a.e.c0.g.i(subscribe, this, actionType);
        }
    }

    @Override
    public void showEmptyState() {
        ActionType actionType = ActionType.FETCH_MAIN_CHANNELS;
        dispatchActions(actionType);
        view.applyChannelState(ListSource.MAIN, LoadState.LOADING);
        final class MainChannelsHandler extends h implements l {
            public MainChannelsHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                List list = (List) obj;
                g.e(list, "channels");
                // The adapter is filled before the state turns IDLE, so the list already holds the
                // data when the view leaves LOADING.
                mainAdapter.onChannelsLoaded(list);
                view.applyChannelState(ListSource.MAIN, LoadState.IDLE);
                return k.a;
            }
        }
        final class MainChannelsErrorHandler extends h implements l {
            public MainChannelsErrorHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                RetrofitException retrofitException = (RetrofitException) obj;
                g.e(retrofitException, "ex");
                view.applyChannelState(ListSource.MAIN, LoadState.ERROR);
                i0.f.a.e.c0.g.p1(view, retrofitException, false, null, 6, null);
                return k.a;
            }
        }
        c_2 subscribe = i0.f.a.e.c0.g.P0(App.getPrimaryService().getMainChannels(), new MainChannelsErrorHandler()).subscribe(new MainChannelsHandler());
        if (subscribe != null) {
            i0.f.a.e.c0.g.i(subscribe, this, actionType);
        }
    }

    @Override
    public void clearChannels() {
        Context context = view.getBaseContext();
        g.e(context, "context");

        // On first use the database is built from the view's context under the file name
        // channel_histories.db, with the builder's c() applied before b() creates it.
        if (ChannelHistoryDatabase.instance == null) {
            synchronized (m.a(ChannelHistoryDatabase.class)) {
                i.a databaseBuilder = MediaSessionCompat.v(context, ChannelHistoryDatabase.class, "channel_histories.db");
                databaseBuilder.c();
                ChannelHistoryDatabase.instance = (ChannelHistoryDatabase) databaseBuilder.b();
            }
        }

        ChannelHistoryDatabase channelHistoryDatabase = ChannelHistoryDatabase.instance;
        g.c(channelHistoryDatabase);
        // The cast gives access to the channelHistoryDao field that holds the cached DAO.
        ChannelHistoryDatabase_Impl databaseImpl = (ChannelHistoryDatabase_Impl) channelHistoryDatabase;

        // Lazily create the DAO once per database instance
        ChannelHistoryDao channelHistoryDao;
        if (databaseImpl.channelHistoryDao != null) {
            channelHistoryDao = databaseImpl.channelHistoryDao;
        } else {
            synchronized (databaseImpl) {
                // Checked again inside the database's lock so that concurrent callers end up
                // sharing one DAO instead of each creating their own.
                if (databaseImpl.channelHistoryDao == null) {
                    databaseImpl.channelHistoryDao = new ChannelHistoryDaoImpl(databaseImpl);
                }
                channelHistoryDao = databaseImpl.channelHistoryDao;
            }
        }

        // The DAO is wrapped in a ChannelHistoryClearCall, which is turned into a j0.a.b by a()
        // and handed to g1. The cast matches the ChannelHistoryDaoImpl type created above.
        i0.f.a.e.c0.g.g1(j0.a.b.a(new ChannelHistoryClearCall((ChannelHistoryDaoImpl) channelHistoryDao)));
    }

    @Override
    public void hideLoading() {
        ActionType actionType = ActionType.CHECK_NOTICE;
        // A notice request is only started when runAction returns false for CHECK_NOTICE.
        if (!runAction(actionType)) {
            final class NoticeHandler extends h implements l {
                public NoticeHandler() {
                    super(1);
                }

                @Override
                public Object a(Object obj) {
                    NoticeBundle noticeBundle = (NoticeBundle) obj;
                    g.e(noticeBundle, "repo");
                    // Only the notice inside the bundle is passed to the view.
                    view.showNotice(noticeBundle.getNotice());
                    return k.a;
                }
            }

            c_2 subscribe = i0.f.a.e.c0.g.m(App.getPrimaryService().getNotice(), new NoticeHandler());
            if (subscribe != null) {
                i0.f.a.e.c0.g.i(subscribe, this, actionType);
            }
        }
    }

    @Override
    public void onRefresh() {
        ActionType actionType = ActionType.CHECK_VERSION;
        // A version check is only started when runAction returns false for CHECK_VERSION.
        if (!runAction(actionType)) {
            final class VersionHandler extends h implements l {
                public VersionHandler() {
                    super(1);
                }

                @Override
                public Object a(Object obj) {
                    Version version = (Version) obj;
                    g.e(version, "version");
                    String status = version.getStatus();
                    // String switch on the status: "update-required" or "update-available"
                    if (status != null) {
                        int hashCode = status.hashCode();
                        // These two values are the hashCodes of the two status strings and only
                        // pick a branch; equals then confirms the text. A matching hash with
                        // different text, any other status, or null all end in onClearAll.
                        if (hashCode != -922662877) {
                            if (hashCode == 30736069 && status.equals("update-available")) {
                                // For "update-available" the view gets the APK URL and the latest
                                // version; for "update-required" only the URL goes to showMessage.
                                view.onTitleChanged(version.getApkUrl(), version.getLatestVersion());
                            } else {
                                view.onClearAll();
                            }
                        } else if (status.equals("update-required")) {
                            view.showMessage(version.getApkUrl());
                        } else {
                            view.onClearAll();
                        }
                    } else {
                        view.onClearAll();
                    }
                    return k.a;
                }
            }
            final class VersionErrorHandler extends h implements l {
                public VersionErrorHandler() {
                    super(1);
                }

                @Override
                public Object a(Object obj) {
                    g.e((RetrofitException) obj, "it");
                    // A failed version check only calls showProgress; no error is reported through
                    // p1.
                    view.showProgress();
                    return k.a;
                }
            }
            c_2 subscribe = i0.f.a.e.c0.g.P0(App.getPrimaryService().getVersion(), new VersionErrorHandler()).subscribe(new VersionHandler());
            if (subscribe != null) {
                i0.f.a.e.c0.g.i(subscribe, this, actionType);
            }
        }
    }

    @Override
    public void showError(String str) {
        g.e(str, "filter");
        // The text is stored even while a search is running, so onRetry's result handler can apply
        // it once the channels arrive.
        filter = str;
        if (!runAction(ActionType.SEARCH_CHANNELS)) {
            // Empty text does not refresh the search list, so the last filtered results stay on
            // screen.
            if (str.length() > 0) {
                filterChannels(str);
            }
        }
    }

    @Override
    public ListSource getChannelState() {
        return mode;
    }

    @Override
    public void onSaveChanges() {
        ActionType actionType = ActionType.FETCH_FAVORITES;
        // FETCH_FAVORITES is dispatched even without a token, but the LOADING state and the
        // request only happen when a token is stored.
        dispatchActions(actionType);
        if (Prefs.getLastUserToken() != null) {
            view.applyChannelState(ListSource.FAVORITES, LoadState.LOADING);
            final class FavoritesHandler extends h implements l {
                public FavoritesHandler() {
                    super(1);
                }

                @Override
                public Object a(Object obj) {
                    List list = (List) obj;
                    g.e(list, "channels");
                    favoritesAdapter.onChannelsLoaded(list);
                    view.applyChannelState(ListSource.FAVORITES, LoadState.IDLE);
                    return k.a;
                }
            }
            final class FavoritesErrorHandler extends h implements l {
                public FavoritesErrorHandler() {
                    super(1);
                }

                @Override
                public Object a(Object obj) {
                    RetrofitException retrofitException = (RetrofitException) obj;
                    g.e(retrofitException, "ex");
                    view.applyChannelState(ListSource.FAVORITES, LoadState.ERROR);
                    i0.f.a.e.c0.g.p1(view, retrofitException, false, null, 6, null);
                    return k.a;
                }
            }
            c_2 subscribe = i0.f.a.e.c0.g.P0(App.getApiClient().getFavoriteChannels(), new FavoritesErrorHandler()).subscribe(new FavoritesHandler());
            if (subscribe != null) {
                i0.f.a.e.c0.g.i(subscribe, this, actionType);
            }
        }
    }

    // Search entry first, then the channels whose name, description or slug contain the text (ignoring case)
    public final void filterChannels(String string) {
        // F0 builds the starting list from a ChannelRouter for the typed text, and matches are
        // appended after it.
        List list = i0.f.a.e.c0.g.F0(new ChannelRouter(string));
        Collection collection;
        // With no cached channels, collection stays null and f.t is appended, so only the router
        // entry is shown.
        if (channels != null) {
            collection = new ArrayList<>();
            for (Channel channel : channels) {
                // The name is tested first. The nullable description and then the slug are tried
                // only on a miss. For example, "news" matches a channel named "Daily" whose slug
                // is "daily-news".
                boolean matches = l0.s.d.a(channel.getName(), string, true);
                if (!matches) {
                    String description = channel.getDescription();
                    matches = (description != null && l0.s.d.a(description, string, true))
                            || l0.s.d.a(channel.getSlug(), string, true);
                }
                if (matches) {
                    collection.add(channel);
                }
            }
        } else {
            collection = null;
        }
        // p joins the router list and the matches in that order. For example, two matching
        // channels give three items.
        searchResultAdapter.onChannelsLoaded(l0.l.c_2.p(list, collection == null ? f.t : collection));
    }
}
